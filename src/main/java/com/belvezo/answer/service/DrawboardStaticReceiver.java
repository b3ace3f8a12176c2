/*
 * Turns drawingBoard message payloads into UI actions by parsing the JSON string in the
 * messageResult extra and, when code is 1, switching on the nested data object's action. A request
 * action opens RequestActivity with the sender and the screen size. A fitscreen action is sent
 * again as the sticky fitscreen_stick broadcast carrying a ComfirmMessage. A helper can also post
 * a sound-alerting notification.
 */
package com.belvezo.answer.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.drawingBoard.RequestActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.ComfirmMessage;
import com.belvezo.answer.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Registered by LoveAnchorService and AnswerStudentService at priority 10 for ordered "drawingBoard" broadcasts, so
 * abortBroadcast here hides a handled message from lower-priority receivers.
 */
public class DrawboardStaticReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		String msgjson = intent
				.getStringExtra("messageResult");
		try {
			JSONObject jsonObject = new JSONObject(msgjson);
			// Only code 1 is handled; any other code returns without aborting, so the ordered
			// broadcast still reaches lower-priority receivers.
			int code = jsonObject.getInt("code");

			if (code == 1) {// 成功
				// data holds a JSON object encoded as a string, which is why it is parsed a second
				// time.
				JSONObject dataJson = new JSONObject(
						jsonObject.getString("data"));
				String action = dataJson.getString("action");
				Intent mIntent;
				switch (action) {
				case "request":// 直播视频邀请
					mIntent = new Intent(context,
							RequestActivity.class);
					// The id and screen sizes arrive as strings and go through Integer.valueOf; a
					// non-numeric value throws before startActivity, the catch logs it, and the
					// broadcast is not aborted.
					mIntent.putExtra("PersonId",
							Integer.valueOf(dataJson
									.getString("from_user")));
					mIntent.putExtra("fitWidth",
							Integer.valueOf(dataJson
									.getString("screen_width")));
					mIntent.putExtra(
							"fitHeight",
							Integer.valueOf(dataJson
									.getString("screen_height")));
					mIntent.putExtra("request_user_nickname",
							dataJson.getString("request_user_nickname"));
					mIntent.putExtra("request_user_pic", dataJson
							.getString("request_user_pic"));
					// A receiver's context is not an Activity, so starting an activity from it
					// needs FLAG_ACTIVITY_NEW_TASK.
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(mIntent);
					abortBroadcast();
					return;
				case "fitscreen":
					// 标注屏幕 黏住 Intent
					ComfirmMessage messageResult = (ComfirmMessage) JsonUtils
							.jsonToBean(jsonObject
									.getString("data"), ComfirmMessage.class);
					// Because the broadcast is sticky, a receiver registered later still gets the
					// latest fitscreen message when it registers.
					mIntent = new Intent("fitscreen_stick");
					mIntent.putExtra("messageResult", messageResult);
					AnchorApplication.getInstance()
							.sendStickyBroadcast(mIntent);
					abortBroadcast();
					break;
				default:
					break;
				}
				// Reached for fitscreen and for any unrecognized action, so every code 1 message
				// ends here even when no action matched.
				abortBroadcast();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * @description 发送Notify
	 * @param notifyStr
	 */
	private void sendNotify(Context context, String notifyStr) {

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification n = new Notification(R.drawable.logo, notifyStr,
				System.currentTimeMillis());
		n.flags = Notification.FLAG_AUTO_CANCEL;
		n.defaults = Notification.DEFAULT_SOUND;

		Intent i = new Intent();
		i.putExtra("notify", notifyStr);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

		// The request code is fixed and FLAG_UPDATE_CURRENT is set, so a later call with a
		// matching intent replaces the extras, and older notifications then carry the newest
		// notify text.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				R.string.app_name, i, PendingIntent.FLAG_UPDATE_CURRENT);
		n.setLatestEventInfo(context, notifyStr, notifyStr, contentIntent);

		// The id is the current time cast to int, so each call posts a separate notification
		// rather than replacing the previous one.
		nm.notify((int) System.currentTimeMillis(), n);
	}
}
