/*
 * Cancels the log-in activity's SMS countdown every time the reset popup closes, whatever closed
 * it, so the timer does not keep running.
 */
package com.belvezo.answer.activity.login;

import android.widget.PopupWindow;

/**
 * The reset popup closed: its countdown stops.
 */
public class ForgetDismissListener implements PopupWindow.OnDismissListener {
    private final LoginActivityNew activity;

    public ForgetDismissListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.countDown.cancel();
    }
}
