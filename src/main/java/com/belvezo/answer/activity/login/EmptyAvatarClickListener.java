/*
 * Opens the album picker from the log-in screen by calling the shared pick helper; unlike the
 * selected-avatar listener, it never uploads and never dismisses a popup.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Picks an avatar while none is chosen.
 */
public class EmptyAvatarClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;
    private final PopupWindow popup;

    public EmptyAvatarClickListener(LoginActivityNew activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        AvatarClickListener.pick(activity);
    }
}
