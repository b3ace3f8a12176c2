package com.mirenor.librarys.base.utils;

import android.content.Context;

import com.lzy.okgo.model.Response;

/**
 * The text for a failed request: the server's refusal, which JsonConvert throws on an answered request
 * as an IllegalStateException with the server's message, as it is; else the main version's
 * ThrowableUtils maps the exception.
 */
public class ThrowableUtils extends com.belvezo.answer.student.utils.ThrowableUtils {
    public static String overallThrowable(Response<?> response, Context context) {
        if (response.getException() instanceof IllegalStateException
                && response.getRawResponse() != null && response.getRawResponse().isSuccessful()) {
            return response.getException().getMessage();
        }
        return overallThrowable(response.getException(), context);
    }
}
