// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.aa;

import android.content.Context;

/** Sends requests to the carrier's gateway. The stand-in reaches none: each is answered failed, without text. */
public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void a(Context context, int taskType, String sessionKey, c callback) {
        callback.a(0, "");
    }
}
