package com.belvezo.answer.activity.login;

/**
 * Clears the account popup's phone error after a while.
 */
public class PhoneErrorTask extends ClearLaterTask {
    public PhoneErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_PHONE_ERROR);
    }
}
