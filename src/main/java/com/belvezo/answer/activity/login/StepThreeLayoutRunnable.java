/*
 * Each run inflates a fresh, unattached copy of the register layout and hands it, together with
 * the activity's root layout, to showAvatarPopup.
 */
package com.belvezo.answer.activity.login;

import android.view.LayoutInflater;
import android.view.View;
import com.belvezo.answer.AppResources;

/**
 * Shows the avatar-and-nickname popup.
 */
public class StepThreeLayoutRunnable implements Runnable {
    private final RegisterActivityNew activity;

    public StepThreeLayoutRunnable(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null parent leaves the inflated view unattached, so the popup can take it as its
        // content.
        View layout = LayoutInflater.from(activity).inflate(AppResources.LayoutId.activity_register_new, null);
        activity.showAvatarPopup(activity.rootLayout, layout);
    }
}
