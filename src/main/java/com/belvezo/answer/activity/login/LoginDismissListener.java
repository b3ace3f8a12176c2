/*
 * Asks the log-in activity to reset its state each time the popup this listener is attached to
 * closes.
 */
package com.belvezo.answer.activity.login;

import android.widget.PopupWindow;

/**
 * The log-in popup closed.
 */
public class LoginDismissListener implements PopupWindow.OnDismissListener {
    private final LoginActivityNew activity;

    public LoginDismissListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.resetState();
    }
}
