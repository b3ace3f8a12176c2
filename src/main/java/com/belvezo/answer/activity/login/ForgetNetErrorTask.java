package com.belvezo.answer.activity.login;

/**
 * Puts the reset popup's title back after a network error.
 */
public class ForgetNetErrorTask extends ClearLaterTask {
    public ForgetNetErrorTask(LoginActivityNew activity) {
        super(activity.uiHandler, LoginUiHandler.CLEAR_FORGET_ERROR);
    }
}
