/*
 * Each run inflates a fresh, unattached copy of the login layout and hands it, together with the
 * activity's root layout, to showProfileSetupPopup.
 */
package com.belvezo.answer.activity.login;

import android.view.LayoutInflater;
import android.view.View;
import com.belvezo.answer.AppResources;

/**
 * Shows the profile popup.
 */
public class StepThreeRunnable implements Runnable {
    private final LoginActivityNew activity;

    public StepThreeRunnable(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null parent leaves the inflated view unattached, so the popup can take it as its
        // content.
        View layout = LayoutInflater.from(activity).inflate(AppResources.LayoutId.activity_login_new, null);
        activity.showProfileSetupPopup(activity.rootLayout, layout);
    }
}
