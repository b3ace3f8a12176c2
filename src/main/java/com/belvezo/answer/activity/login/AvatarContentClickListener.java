/*
 * Opens the album picker for one photo from the registration activity, through the same static
 * helper that the log-in screen's avatar listener uses.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Picks another avatar.
 */
public class AvatarContentClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public AvatarContentClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AvatarClickListener.pick(activity);
    }
}
