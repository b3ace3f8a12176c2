/*
 * Reads screen measures from the context's resources and keeps an activity's screen lit by adding
 * a window flag.
 */
package com.mirenor.librarys.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, so the height falls
        // back to 0 and is never read with an invalid id.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Keeps the screen on while the activity shows. */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
