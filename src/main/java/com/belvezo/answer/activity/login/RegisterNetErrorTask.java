package com.belvezo.answer.activity.login;

/**
 * Clears the account popup's network error after a while.
 */
public class RegisterNetErrorTask extends ClearLaterTask {
    public RegisterNetErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_PHONE_ERROR);
    }
}
