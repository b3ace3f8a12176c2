/*
 * Opens the album picker for one photo from the registration activity by calling the log-in
 * listener's static pick helper.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Picks an avatar.
 */
public class AvatarImageClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public AvatarImageClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AvatarClickListener.pick(activity);
    }
}
