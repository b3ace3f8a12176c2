package com.belvezo.answer.activity.login;

/**
 * Clears the log-in popup's network error after a while.
 */
public class LoginNetErrorTask extends ClearLaterTask {
    public LoginNetErrorTask(LoginActivityNew activity) {
        super(activity.uiHandler, LoginUiHandler.CLEAR_LOGIN_ERROR);
    }
}
