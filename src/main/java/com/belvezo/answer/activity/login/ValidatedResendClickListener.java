package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Sends the SMS code again (armed after the checks).
 */
public class ValidatedResendClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public ValidatedResendClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VerifyResendClickListener.resend(activity);
    }
}
