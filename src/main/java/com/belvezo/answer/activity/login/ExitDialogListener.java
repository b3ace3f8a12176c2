/*
 * Handles the exit dialog's confirm button: the dialog closes first, then the application
 * singleton finishes its activities.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import com.belvezo.answer.application.AnchorApplication;

/**
 * Confirms leaving: closes every open screen of the app.
 */
public class ExitDialogListener implements View.OnClickListener {
    private final QuickLoginNew activity;

    public ExitDialogListener(QuickLoginNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finishAll so the dialog's window is not still attached when its
        // activity finishes.
        activity.exitDialog.dismiss();
        AnchorApplication.getInstance().finishAll();
    }
}
