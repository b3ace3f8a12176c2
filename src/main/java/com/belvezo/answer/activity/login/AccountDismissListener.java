/*
 * Whenever the account popup closes, hides the soft keyboard through hideSoftInputView, which does
 * nothing when no view has focus.
 */
package com.belvezo.answer.activity.login;

import android.widget.PopupWindow;

/**
 * The account popup closed.
 */
public class AccountDismissListener implements PopupWindow.OnDismissListener {
    private final RegisterActivityNew activity;

    public AccountDismissListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.hideSoftInputView();
    }
}
