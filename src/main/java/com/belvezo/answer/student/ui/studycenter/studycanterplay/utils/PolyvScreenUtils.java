/*
 * Static helpers that read the current orientation from the context's resource configuration and
 * request a fixed landscape or portrait orientation on an activity.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * 横竖屏的判断与切换
 */
public class PolyvScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * This is not the negation of isLandscape. With ORIENTATION_UNDEFINED, both checks return
     * false.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 切换为横屏
     */
    public static void setLandscape(Activity activity) {
        // A fixed requested orientation stays in force despite device rotation until another
        // orientation is requested on the activity.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 切换为竖屏
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
