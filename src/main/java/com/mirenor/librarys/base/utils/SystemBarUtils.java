/*
 * Colours an activity's status bar.
 */
package com.mirenor.librarys.base.utils;

import android.app.Activity;
import android.view.WindowManager;

public class SystemBarUtils {
    public static void setStatusBarBgColor(Activity activity, int color) {
        // The window only paints the bar colour once it draws the system bar backgrounds itself,
        // so the flag comes first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
