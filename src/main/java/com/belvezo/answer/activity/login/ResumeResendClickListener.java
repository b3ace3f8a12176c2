/*
 * Sends the SMS code again for the registration screen through the verify listener's static resend
 * helper, so it behaves like that listener.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Sends the SMS code again (armed on resume).
 */
public class ResumeResendClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public ResumeResendClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VerifyResendClickListener.resend(activity);
    }
}
