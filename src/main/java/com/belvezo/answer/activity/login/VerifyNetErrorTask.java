package com.belvezo.answer.activity.login;

/**
 * Clears the code popup's network error after a while.
 */
public class VerifyNetErrorTask extends ClearLaterTask {
    public VerifyNetErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_VERIFY_ERROR);
    }
}
