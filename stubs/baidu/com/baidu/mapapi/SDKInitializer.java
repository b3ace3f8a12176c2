// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only what the app calls.
package com.baidu.mapapi;

import android.content.Context;

/** Map set-up; the stand-in needs none and checks no key with a server. */
public class SDKInitializer {

    public static void initialize(Context context) {
    }

    /** Whether the user agreed to the privacy terms; the stand-in keeps nothing. */
    public static void setAgreePrivacy(Context context, boolean agree) {
    }
}
