package com.belvezo.answer.utils;

import android.content.Context;

/**
 * The older version's preferences file of its web pages: the same helper as SharepreferenceUtil.
 */
public class SharedPrefs extends SharepreferenceUtil {

    public SharedPrefs(Context context, String name, int mode) {
        super(context, name, mode);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return (Boolean) getObject(key, defValue);
    }
}
