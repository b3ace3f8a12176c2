/*
 * Confirms the profile step of registration: it stores the trimmed nickname on the activity, then
 * either uploads the cut avatar or, with no avatar, submits the registration directly.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Finishes the profile: the avatar first if one was cut, then the nickname.
 */
public class AvatarConfirmClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public AvatarConfirmClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nickname = activity.nicknameInput.getText().toString().trim();
        // Both the flag and a non-null cut path are needed; the flag alone falls through to plain
        // registration.
        if (activity.hasAvatar && activity.clipPath != null) {
            activity.uploadAvatar(activity.clipPath);
        } else {
            activity.submitRegistration(activity.phone, activity.nickname, activity.password);
        }
    }
}
