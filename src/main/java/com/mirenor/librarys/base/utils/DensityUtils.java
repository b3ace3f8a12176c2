/*
 * Converts dp to pixels and reads the screen's pixel width.
 */
package com.mirenor.librarys.base.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating to round. For example, 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's width in pixels. */
    public static int getWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
