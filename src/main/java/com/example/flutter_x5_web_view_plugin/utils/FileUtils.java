package com.example.flutter_x5_web_view_plugin.utils;

import android.text.TextUtils;

public class FileUtils {

    /** The name's extension without the dot, "" if it has none. */
    public static String getFileType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String last = name.substring(name.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? "" : last.substring(dot + 1);
    }
}
