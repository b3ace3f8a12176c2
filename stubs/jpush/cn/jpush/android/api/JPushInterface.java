// Stand-in for the JPush SDK (cn.jpush), which is not served: only what the app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The push service's actions and extras. The stand-in connects to no push server: it only remembers
 * which notifications the app reported as opened.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static String lastOpened;

    public static void reportNotificationOpened(Context context, String msgId) {
        lastOpened = msgId;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
        lastOpened = msgId;
    }

    /** The id of the notification last reported as opened, null if none. */
    public static String lastOpened() {
        return lastOpened;
    }
}
