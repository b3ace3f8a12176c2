/*
 * Reads the phone number, new password and SMS code from the log-in activity's reset fields and
 * submits them in one reset call.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Sets the new password with the SMS code.
 */
public class ForgetConfirmClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public ForgetConfirmClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Phone and code are trimmed, but the password is passed as typed, so any spaces stay part
        // of it.
        activity.submitResetPassword(activity.phoneEditText.getText().toString().trim(),
                activity.passwordEditText.getText().toString(), activity.verifyCodeEditText.getText().toString().trim());
    }
}
