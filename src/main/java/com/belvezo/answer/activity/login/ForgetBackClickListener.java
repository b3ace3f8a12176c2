/*
 * Returns from the password-reset popup to the log-in popup: the reset popup is dismissed first,
 * then the log-in activity shows its first step again.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Back from the reset popup to the log-in popup.
 */
public class ForgetBackClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public ForgetBackClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.forgetPopup.dismiss();
        activity.showStep(LoginActivityNew.STEP_ONE);
    }
}
