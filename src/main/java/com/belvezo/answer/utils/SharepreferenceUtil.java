package com.belvezo.answer.utils;

import android.content.Context;

/**
 * The older version's preferences helper: the main version's, read as text with getString.
 */
public class SharepreferenceUtil extends com.belvezo.answer.student.utils.SharepreferenceUtil {

    public SharepreferenceUtil(Context context, String kvName, int mode) {
        super(context, kvName, mode);
    }

    public String getString(String key, String defValue) {
        return (String) getObject(key, defValue);
    }
}
