package com.belvezo.answer.activity.login;

/**
 * Clears the code popup's error after a while.
 */
public class VerifyCodeErrorTask extends ClearLaterTask {
    public VerifyCodeErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_VERIFY_ERROR);
    }
}
