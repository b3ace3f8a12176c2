// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.utils;

import android.content.Context;

import com.gensee.common.ServiceType;

/** The SDK's own log; the stand-in keeps none and reports nothing. */
public class GenseeLog {
    /** Sends the SDK's log for a problem report; answers the report's result text. */
    public static String reportDiagonse(Context context, String desc, ServiceType serviceType, boolean isVod) {
        return "";
    }
}
