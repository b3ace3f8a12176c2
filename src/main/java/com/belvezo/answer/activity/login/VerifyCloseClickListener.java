/*
 * Dismisses the code popup and then finishes the activity.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Closes the code popup and the screen.
 */
public class VerifyCloseClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public VerifyCloseClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the activity finishes, so no popup window outlives the
        // screen.
        activity.phonePopup.dismiss();
        activity.finish();
    }
}
