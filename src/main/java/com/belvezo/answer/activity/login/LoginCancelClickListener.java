/*
 * Cancel on the log-in popup: the popup closes, the keyboard is hidden and the activity finishes.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Closes the log-in popup and the screen.
 */
public class LoginCancelClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public LoginCancelClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first runs any dismiss listener the popup has before the activity goes away.
        activity.loginPopup.dismiss();
        activity.hideKeyboard();
        activity.finish();
    }
}
