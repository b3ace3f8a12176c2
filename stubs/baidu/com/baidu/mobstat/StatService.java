// Stand-in for Baidu Mobstat (com.baidu.mobstat), which is not served: only what the app calls.
package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

/** App statistics; the stand-in sends nothing anywhere. */
public class StatService {
    public static void setDebugOn(boolean on) {
    }

    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceFragment) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
    }

    public static void recordException(Context context, Throwable t) {
    }

    /** The id of this device in Mobstat's test mode; the stand-in has none. */
    public static String getTestDeviceId(Context context) {
        return "";
    }
}
