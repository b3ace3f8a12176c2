// Stand-in for ShareSDK (cn.sharesdk), which is not served: a plain stand-in with only what the app calls.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }
}
