/*
 * On the log-in screen, uploads the avatar at the activity's stored path and closes the popup, or
 * opens the album picker when no path is stored yet.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Uploads the chosen and cut avatar, or picks one.
 */
public class SelectedAvatarClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;
    private final PopupWindow popup;

    public SelectedAvatarClickListener(LoginActivityNew activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // A null path means nothing has been picked yet, so the popup stays open while the user
        // picks.
        if (activity.avatarPath != null) {
            activity.uploadAvatar(activity.avatarPath);
            popup.dismiss();
        } else {
            AvatarClickListener.pick(activity);
        }
    }
}
