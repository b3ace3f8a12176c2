/*
 * Goes back from the profile popup to the first log-in step: the popup passed in at construction
 * is dismissed first, then the activity shows step one.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Back from the profile popup to the log-in popup.
 */
public class ProfileIconClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;
    private final PopupWindow popup;

    public ProfileIconClickListener(LoginActivityNew activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.showStep(LoginActivityNew.STEP_ONE);
    }
}
