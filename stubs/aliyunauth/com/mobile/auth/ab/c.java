// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.ab;

import android.content.Context;

/** The SDK's tracking of request steps (an event code and a value); the stand-in tracks nothing. */
public class c {
    public static void a(Context context, String event, String value) {
    }
}
