/*
 * Turns an error from a network call into a message for the user. It searches the throwable's
 * message for known text such as HTTP status codes, timeouts and connection failures, and returns
 * the matching string resource. The three-argument form only logs the given text and the context
 * class through CLog, then delegates to the two-argument form.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvezo.answer.student.R;

public class ThrowableUtils {
    public static String overallThrowable(String str, Throwable throwable, Context context) {
        CLog.e("overallThrowable", "str=" + str);
        CLog.e("overallThrowable", "context.getClass().getName()=" + context.getClass().getName());
        return overallThrowable(throwable, context);
    }

    public static String overallThrowable(Throwable throwable, Context context) {
        // This default is returned when the throwable is null, has an empty message, or matches
        // none of the checks below.
        String str = "请稍候";
        if (throwable != null && StringUtils.isNotEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
            // The checks run in order and the first match wins, so a message containing both "HTTP
            // 500" and a timeout text gets the 500 message.
            if (throwable.getMessage().contains("HTTP 500")) {
                str = context.getString(R.string.net_error_500);
            } else if (throwable.getMessage().contains("HTTP 504")) {
                str = context.getString(R.string.net_error_504);
            } else if (throwable.getMessage().contains("HTTP 404")) {
                str = context.getString(R.string.net_error_404);
            } else if (throwable.getMessage().contains("after 15000ms") || throwable.getMessage().contains("ECONNRESET")) {
                str = context.getString(R.string.net_error_overtime);
            } else if (throwable.getMessage().contains("failed to connect") || throwable.getMessage().contains("Failed to connect") ||
                    throwable.getMessage().contains("No address") || throwable.getMessage().contains("no address")
                    || throwable.getMessage().contains("software caused connection abort")) {
                str = context.getString(R.string.net_error_null);
            } else if (!TextUtils.isEmpty(throwable.toString()) && throwable.toString().contains("ApiException")) {
                str = throwable.getMessage();
            }
        }
        return str;
    }

}
