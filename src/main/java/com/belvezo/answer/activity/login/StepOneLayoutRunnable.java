/*
 * Inflates the registration account layout anew on each run and passes it, together with the
 * activity's root layout, to the activity's account popup.
 */
package com.belvezo.answer.activity.login;

import android.view.LayoutInflater;
import android.view.View;
import com.belvezo.answer.AppResources;

/**
 * Shows the phone-and-password popup.
 */
public class StepOneLayoutRunnable implements Runnable {
    private final RegisterActivityNew activity;

    public StepOneLayoutRunnable(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Inflated with a null parent because the view is handed to a popup rather than added to a
        // parent.
        View layout = LayoutInflater.from(activity).inflate(AppResources.LayoutId.activity_register_new, null);
        activity.showAccountPopup(activity.rootLayout, layout);
    }
}
