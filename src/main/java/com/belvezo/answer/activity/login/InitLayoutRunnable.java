package com.belvezo.answer.activity.login;

/**
 * Shows the first step of the screen once its root view is attached.
 */
public class InitLayoutRunnable implements Runnable {
    private LoginActivityNew login;
    private RegisterActivityNew register;

    public InitLayoutRunnable(LoginActivityNew activity) {
        this.login = activity;
    }

    public InitLayoutRunnable(RegisterActivityNew activity) {
        this.register = activity;
    }

    @Override
    public void run() {
        if (login != null) {
            login.showStep(LoginActivityNew.STEP_ONE);
        } else {
            register.updateLayoutForStep(RegisterActivityNew.STEP_SEND_CODE);
        }
    }
}
