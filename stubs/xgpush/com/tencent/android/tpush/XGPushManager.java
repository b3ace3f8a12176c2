// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served: only what the app calls.
package com.tencent.android.tpush;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Push registration. No push server is reached and no push ever arrives: registering succeeds at
 * once with a token made from the app's package name, the same on every call.
 */
public class XGPushManager {

    public static void registerPush(Context context) {
        registerPush(context, null, null);
    }

    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onSuccess(token(context), 0);
        }
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static void setTag(Context context, String tagName) {
    }

    public static void deleteTag(Context context, String tagName) {
    }

    private static String token(Context context) {
        byte[] name = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(name).toString().replace("-", "");
    }
}
