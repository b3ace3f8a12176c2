// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which is not served: only what the app calls.
package com.tendcloud.tenddata;

import android.content.Context;

/** Analytics. Nothing is recorded or sent anywhere. */
public class TCAgent {

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
    }
}
