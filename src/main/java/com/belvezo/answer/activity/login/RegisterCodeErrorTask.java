package com.belvezo.answer.activity.login;

/**
 * Clears the account popup's check error after a while.
 */
public class RegisterCodeErrorTask extends ClearLaterTask {
    public RegisterCodeErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_PHONE_ERROR);
    }
}
