package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Sends the SMS code again once the countdown is over.
 */
public class VerifyResendClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public VerifyResendClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.resendEnabled) {
            resend(activity);
        }
    }

    /** A new SMS code to the same phone, and the countdown again. */
    static void resend(RegisterActivityNew activity) {
        activity.resendEnabled = false;
        activity.sendSmsCode(activity.phone);
        activity.countDownTimer.start();
    }
}
