package com.belvezo.answer.activity.login;

/**
 * Puts the reset popup's title back after a check failed.
 */
public class ForgetCodeErrorTask extends ClearLaterTask {
    public ForgetCodeErrorTask(LoginActivityNew activity) {
        super(activity.uiHandler, LoginUiHandler.CLEAR_FORGET_ERROR);
    }
}
