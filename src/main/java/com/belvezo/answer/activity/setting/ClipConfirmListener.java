/*
 * On confirm, takes the centred square from the clip layout, writes it as a quality-90 JPEG into
 * the app's cache directory, and returns the file's absolute path under "path" with RESULT_OK.
 */
package com.belvezo.answer.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Saves the clipped head photo and returns its path ("path") to the screen that asked for it. */
class ClipConfirmListener implements View.OnClickListener {
    private final ClipActivity activity;

    ClipConfirmListener(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.clipImageLayout.clip();
        // The millisecond timestamp gives each confirm its own file name in the cache directory.
        File file = new File(activity.getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
