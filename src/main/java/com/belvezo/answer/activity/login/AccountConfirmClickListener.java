/*
 * Copies the typed phone number and password into the activity's fields, then passes the same two
 * values to validateAndRegister. The checks and the code request happen there.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import android.widget.EditText;

/**
 * Checks the phone and password and asks for the SMS code.
 */
public class AccountConfirmClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;
    private final EditText phoneText;
    private final EditText passwordText;

    public AccountConfirmClickListener(RegisterActivityNew activity, EditText phoneText, EditText passwordText) {
        this.activity = activity;
        this.phoneText = phoneText;
        this.passwordText = passwordText;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so input such as " 123 " arrives as "123".
        activity.phone = phoneText.getText().toString().trim();
        // Not trimmed, so leading and trailing spaces count as part of the password.
        activity.password = passwordText.getText().toString();
        activity.validateAndRegister(activity.phone, activity.password);
    }
}
