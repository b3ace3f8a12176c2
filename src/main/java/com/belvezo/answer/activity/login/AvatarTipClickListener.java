/*
 * Opens the album picker from the registration screen through the shared pick helper, so any
 * change to that helper changes this entry point too.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Picks an avatar while none is chosen.
 */
public class AvatarTipClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public AvatarTipClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AvatarClickListener.pick(activity);
    }
}
