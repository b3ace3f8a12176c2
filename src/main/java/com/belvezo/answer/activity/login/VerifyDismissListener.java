/*
 * Whenever the code popup closes, by any path, the soft keyboard is hidden.
 */
package com.belvezo.answer.activity.login;

import android.widget.PopupWindow;

/**
 * The code popup closed.
 */
public class VerifyDismissListener implements PopupWindow.OnDismissListener {
    private final RegisterActivityNew activity;

    public VerifyDismissListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.hideSoftInputView();
    }
}
