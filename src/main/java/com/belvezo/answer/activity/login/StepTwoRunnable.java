/*
 * Each run inflates a fresh, unattached copy of the login layout and hands it, together with the
 * activity's root layout, to showForgetPopup.
 */
package com.belvezo.answer.activity.login;

import android.view.LayoutInflater;
import android.view.View;
import com.belvezo.answer.AppResources;

/**
 * Shows the reset-password popup.
 */
public class StepTwoRunnable implements Runnable {
    private final LoginActivityNew activity;

    public StepTwoRunnable(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null parent leaves the inflated view unattached, so the popup can take it as its
        // content.
        View layout = LayoutInflater.from(activity).inflate(AppResources.LayoutId.activity_login_new, null);
        activity.showForgetPopup(activity.rootLayout, layout);
    }
}
