package com.belvezo.answer.activity.login;

/**
 * Clears the log-in error after registering.
 */
public class RegisterErrorTask extends ClearLaterTask {
    public RegisterErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_VERIFY_ERROR);
    }
}
