/*
 * Adds toast and debug-log shortcuts to the inherited Utils helpers. Each method is a static
 * one-liner with no shared state.
 */
package com.belvezo.answer.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The older version's helpers: the main version's Utils plus toasts and logging.
 */
public class Utils extends com.belvezo.answer.student.utils.Utils {

    public static void LongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void ShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Debug output. */
    public static void System(String text) {
        // String.valueOf picks its Object overload for a String argument, so a null text is logged
        // as "null" and Log.d never gets a null message.
        Log.d("System", String.valueOf(text));
    }

    public static void showLog(String tag, String text) {
        Log.d(tag, String.valueOf(text));
    }
}
