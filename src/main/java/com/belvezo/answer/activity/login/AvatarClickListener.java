package com.belvezo.answer.activity.login;

import android.view.View;
import android.app.Activity;
import com.belvezo.answer.student.utils.FileUtils;

/**
 * Picks an avatar from the album.
 */
public class AvatarClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public AvatarClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        pick(activity);
    }

    /** One picture from the album; it comes back as request 2 with "select_result". */
    static void pick(Activity activity) {
        FileUtils.getAlbumPhoto(activity, 1);
    }
}
