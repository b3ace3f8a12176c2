/*
 * Dismisses the account popup first and then finishes the activity, so the popup is not left
 * attached to a window that is closing.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Closes the account popup and the screen.
 */
public class AccountCloseClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public AccountCloseClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.accountPopup.dismiss();
        activity.finish();
    }
}
