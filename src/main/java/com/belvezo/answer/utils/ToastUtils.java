/*
 * Shows toasts. The one-argument form uses the application instance, so it needs no activity, and
 * the three-argument form passes its duration straight to Toast.
 */
package com.belvezo.answer.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(String text) {
        show(com.belvezo.answer.application.AnchorApplication.getInstance(), text);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
