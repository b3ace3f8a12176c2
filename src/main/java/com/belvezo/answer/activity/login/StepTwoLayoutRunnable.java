/*
 * Each run inflates a fresh, unattached copy of the register layout and hands it, together with
 * the activity's root layout, to showPhonePopup.
 */
package com.belvezo.answer.activity.login;

import android.view.LayoutInflater;
import android.view.View;
import com.belvezo.answer.AppResources;

/**
 * Shows the SMS-code popup.
 */
public class StepTwoLayoutRunnable implements Runnable {
    private final RegisterActivityNew activity;

    public StepTwoLayoutRunnable(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The layout is inflated anew on every run, so each popup gets its own view tree.
        View layout = LayoutInflater.from(activity).inflate(AppResources.LayoutId.activity_register_new, null);
        activity.showPhonePopup(activity.rootLayout, layout);
    }
}
