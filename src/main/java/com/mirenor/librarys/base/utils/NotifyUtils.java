package com.mirenor.librarys.base.utils;

import android.content.Context;

import com.belvezo.answer.student.utils.NotifyUtil;

/** The app's notifications; the main version's NotifyUtil does the work. */
public class NotifyUtils extends NotifyUtil {
    public NotifyUtils(Context context) {
        super(context);
    }
}
