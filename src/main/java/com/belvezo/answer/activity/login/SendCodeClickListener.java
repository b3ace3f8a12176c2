package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Asks for the SMS code of a new password.
 */
public class SendCodeClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public SendCodeClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validatePhoneAndSendCode(activity.phoneEditText.getText().toString().trim());
    }
}
