package com.belvezo.answer.activity.login;

/**
 * Puts the reset popup's title back after a wrong phone number.
 */
public class ForgetPhoneErrorTask extends ClearLaterTask {
    public ForgetPhoneErrorTask(LoginActivityNew activity) {
        super(activity.uiHandler, LoginUiHandler.CLEAR_FORGET_ERROR);
    }
}
