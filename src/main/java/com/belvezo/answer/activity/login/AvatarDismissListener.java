/*
 * When the avatar popup closes, the registration activity hides the soft keyboard so it is not
 * left up over the screen underneath.
 */
package com.belvezo.answer.activity.login;

import android.widget.PopupWindow;

/**
 * The avatar popup closed.
 */
public class AvatarDismissListener implements PopupWindow.OnDismissListener {
    private final RegisterActivityNew activity;

    public AvatarDismissListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.hideSoftInputView();
    }
}
