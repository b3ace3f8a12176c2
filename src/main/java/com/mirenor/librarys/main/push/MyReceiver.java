/*
 * Receives JPush broadcasts, logs each intent with a readable dump of its extras, and then
 * branches on the action: registration, custom message, notification received, notification opened
 * and connection change. Only the opened-notification branch does more than log. It parses the
 * JSON extra, may open a URL through the WebviewService it looks up by ARouter path, and then
 * reports the open back to JPush. printBundle runs first for every intent, so it reads the same
 * bundle the branches read.
 */
package com.mirenor.librarys.main.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirenor.librarys.base.arouter.provider.WebviewService;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Shared by the Log and JPush Logger calls, so all receiver output can be filtered under one
     * tag.
     */
    private static final String TAG = "JIGUANG-Broadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The outer try catches any exception from the branches below, including one from reading
        // the extras, and prints its stack trace so onReceive returns normally.
        try {
            Bundle bundle = intent.getExtras();
            Log.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the key is absent, so a missing id is logged as 0.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 用户点击打开了通知");
                String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // With no extra payload the method returns before reportNotificationOpened, so
                // such opens are not reported.
                if (TextUtils.isEmpty(extra)) {
                    return;
                }
                try {
                    // type 含 "1" 时用网页打开附带的 url
                    JSONObject json = new JSONObject(extra);
                    // contains is a substring test, so a type of "12" or "21" also opens the URL.
                    if (json.optString("type").contains("1")){
                        final String url = json.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            WebviewService webviewService = (WebviewService) ARouter.getInstance().build("/webview/WebviewService").navigation();
                            webviewService.goCommonWebview(context,url,-1,true);
                        }
                    }
                    // Runs after any webview launch and also when type lacks "1"; a JSONException
                    // thrown above skips it, because control jumps straight to the catch.
                    JPushInterface.reportNotificationOpened(context, msgId);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的intent extra数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection state are read with typed getters; every
            // other key falls through to bundle.get(key) and its string form.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged and skipped, so it adds nothing to the dump.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    // Each top-level JSON key becomes its own line; for example
                    // {"type":"1","url":"u"} gives two lines, both labelled with the EXTRA_EXTRA
                    // key.
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON drops only this key's lines; the remaining bundle keys are
                    // still appended.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // Each entry starts with a newline, so an empty bundle yields an empty string.
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
