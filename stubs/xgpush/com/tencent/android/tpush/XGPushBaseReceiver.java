// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served: only what the app calls.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the results of the push service. No push service runs, so the only thing that reaches
 * it is a broadcast sent to it by hand: one carrying the extra "custom_content" (and optionally
 * the long "action_type", 0 = clicked) is handed on as a notification click.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("custom_content")) {
            onNotifactionClickedResult(context, new XGPushClickedResult(
                    intent.getLongExtra("action_type", 0L), intent.getStringExtra("custom_content")));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
