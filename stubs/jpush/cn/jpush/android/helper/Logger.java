// Stand-in for the JPush SDK (cn.jpush), which is not served: only what the app calls.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
