/*
 * Writes to Android's log at four levels, always under one fixed tag except for the two-argument
 * e.
 */
package com.mirenor.librarys.base.utils;

import android.util.Log;

/** The newer version's log, under the tag "HQJY_LOG" unless one is given. */
public class LogUtils {
    private static final String TAG = "HQJY_LOG";

    public static void d(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
