package com.belvezo.answer.activity.login;

/**
 * Puts the nickname tip back after a nickname with characters it does not take.
 */
public class NicknameErrorTask extends ClearLaterTask {
    public NicknameErrorTask(LoginActivityNew activity) {
        super(activity.uiHandler, LoginUiHandler.CLEAR_NICKNAME_TIP);
    }

    public NicknameErrorTask(RegisterActivityNew activity) {
        super(activity.uiHandler, RegisterUiHandler.CLEAR_NICKNAME_TIP);
    }
}
