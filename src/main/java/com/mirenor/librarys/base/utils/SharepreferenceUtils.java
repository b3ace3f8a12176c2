package com.mirenor.librarys.base.utils;

import android.content.Context;

import com.belvezo.answer.student.utils.SharepreferenceUtil;

/**
 * A preferences file of the newer version; the main version's SharepreferenceUtil does the work.
 */
public class SharepreferenceUtils extends SharepreferenceUtil {
    public SharepreferenceUtils(Context context, String kvName, int mode) {
        super(context, kvName, mode);
    }
}
