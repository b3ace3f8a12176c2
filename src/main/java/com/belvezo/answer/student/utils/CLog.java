/*
 * Writes error logs through android.util.Log only while the public static isDebug flag is true.
 */
package com.belvezo.answer.student.utils;

import android.util.Log;

/**
 * 日志工具，isDebug为false时不输出
 */
public class CLog {

    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            // Concatenating onto "" turns a null msg into the text "null".
            Log.e(tag, "" + msg);
        }
    }
}
