// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.ab;

import android.util.Log;

/** The SDK's log. */
public class d {
    public static void b(String message) {
        Log.w("PhoneNumberAuth", String.valueOf(message));
    }
}
