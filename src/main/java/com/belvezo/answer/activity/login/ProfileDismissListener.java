/*
 * Asks the log-in activity to reset its state when the profile popup closes, the same call the
 * log-in popup's dismiss listener makes.
 */
package com.belvezo.answer.activity.login;

import android.widget.PopupWindow;

/**
 * The profile popup closed.
 */
public class ProfileDismissListener implements PopupWindow.OnDismissListener {
    private final LoginActivityNew activity;

    public ProfileDismissListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.resetState();
    }
}
