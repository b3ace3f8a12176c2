package com.belvezo.answer.activity.login;

/**
 * Clears the log-in popup's error after a while.
 */
public class LoginErrorTask extends ClearLaterTask {
    public LoginErrorTask(LoginActivityNew activity) {
        super(activity.uiHandler, LoginUiHandler.CLEAR_LOGIN_ERROR);
    }
}
