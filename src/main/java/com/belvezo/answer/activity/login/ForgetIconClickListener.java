/*
 * Switches the reset popup's new-password field between hidden and visible text through the shared
 * toggle helper.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Shows or hides the new password.
 */
public class ForgetIconClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public ForgetIconClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PasswordToggle.toggle(activity.passwordEditText);
    }
}
