package com.mirenor.librarys.base.utils;

import android.content.Context;

import com.lzy.okgo.model.Response;

/** The text for a failed request; the main version's ThrowableUtils maps the exception. */
public class ThrowableUtils extends com.belvezo.answer.student.utils.ThrowableUtils {
    public static String overallThrowable(Response<?> response, Context context) {
        return overallThrowable(response.getException(), context);
    }
}
