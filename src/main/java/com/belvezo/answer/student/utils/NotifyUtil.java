/*
 * Posts system notifications through one NotificationManager and one Notification.Builder. Both
 * are created once per instance in init() and reused by every send call. sendTopicSNotify builds a
 * tappable alert that opens the given activity class with a topic id and type, while sendUpNotify
 * shows a download progress bar. Because the builder is shared, fields set by one call, such as
 * the content intent, stay on it for later calls unless they are overwritten. Notifications are
 * keyed by id, so posting again with the same id replaces the earlier one.
 */
package com.belvezo.answer.student.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvezo.answer.student.R;

public class NotifyUtil {
    private Context mContext;
    private NotificationManager nm;
    private Notification.Builder builder;

    public NotifyUtil(Context context) {
        super();
        this.mContext = context;
        init();
    }


    private void init() {
        nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(mContext);
    }


    /**
     * Media replies (reply_type 1 and 2) replace the text with a bracketed image or voice
     * placeholder; any other type keeps the given notify text. The id is both the PendingIntent
     * request code and the notification id, so different ids give different intents.
     * FLAG_CANCEL_CURRENT drops an older PendingIntent with the same id so its extras are
     * replaced.
     */
    public void sendTopicSNotify(String title, String notify, int reply_type, String topic_id, int id, int type, Class c) {
        PendingIntent pIntent;
        if (reply_type == 1) {
            notify = "[ 图片 ]";
        } else if (reply_type == 2) {
            notify = "[ 语音 ]";
        }
        Intent intent = new Intent(mContext, c);
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic_id);
        bundle.putInt("type", type);
        // CLEAR_TOP makes a tap bring back an existing instance of the target activity by closing
        // the activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        pIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setSmallIcon(R.mipmap.logo_s);
        builder.setContentTitle(title);
        builder.setContentText(notify);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pIntent);
        Notification notification = builder.getNotification();
        // Sound, vibration and lights use the system defaults, and auto-cancel removes the
        // notification once it is tapped.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        nm.notify(id, notification);
    }

    /**
     * Both values are divided by 100 before reaching setProgress, which takes ints, so long byte
     * counts fit. The percentage text uses the undivided values: max 2,000,000 and progress
     * 500,000 give a bar of 5000 out of 20000 and the text 25%. A max of 0 shows 0% instead of
     * dividing by zero.
     */
    public void sendUpNotify(String title, long max, long progress, int id) {
        int maxi = (int) (max / 100);
        int progressi = (int) (progress / 100);
        builder.setSmallIcon(R.mipmap.logo_s);
        builder.setContentTitle(title);
        builder.setContentText("当前已下载" + (max > 0 ? progress * 100 / max : 0) + "%");
        builder.setProgress(maxi, progressi, false);
        Notification notification = builder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        nm.notify(id, notification);
    }

}
