/*
 * A Tencent XG push receiver that only acts on notification clicks; every other callback is empty.
 * A click's custom content is parsed as JSON into PushMsgBase, and for text messages the action
 * name picks a screen. A topic action opens the chat activity for the topic id on top of
 * MainTabActivity. A test action opens either the quiz web view or the main tab after posting
 * ExamStartEvent. Parse errors are caught and printed, and each click or clear is logged under the
 * TPush tag.
 */
package com.belvezo.answer.student.pushmsg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.activity.MainTabActivity;
import com.belvezo.answer.student.activity.tiku.TiKuWebViewActivity;
import com.belvezo.answer.student.event.ExamStartEvent;
import com.belvezo.answer.utils.JsonParser;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.pushmsg.PushMsgActionEnum;
import com.belvezo.pushmsg.PushMsgBase;
import com.belvezo.pushmsg.PushMsgTypeEnum;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import de.greenrobot.event.EventBus;

public class StudentXingePushReceiver extends XGPushBaseReceiver {

	public static final String LogTag = "TPush";
	private SharedPrefs sharedPrefs;
	@Override
	public void onDeleteTagResult(Context context, int arg1, String arg2) {
	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) // 通知被点击
		{
			text = "通知被打开 :" + message;
			// 获取自定义key-value
			String customContent = message.getCustomContent();
			if (customContent != null && customContent.length() != 0) {
				try {
					PushMsgBase pushMsgBase = (PushMsgBase) JsonParser.parse(customContent, PushMsgBase.class);
					
					// msg_type is compared with enum ordinals, so its numbers follow the
					// declaration order of PushMsgTypeEnum. push_action_name is matched against
					// enum constant names, and a missing one throws inside the try and is only
					// printed.
					if (pushMsgBase.msg_type == PushMsgTypeEnum.text.ordinal()) {
						if (pushMsgBase.push_action_name.equals(PushMsgActionEnum.mytopices_topic.name())) {
							//打开特定话题
							Intent intent1 = new Intent(context, AnchorApplication.getInstance().getChatActivity());
							intent1.putExtra("topic_id", pushMsgBase.define_info);
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Intent intent2 = new Intent(context, MainTabActivity.class);
							intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// startActivities puts MainTabActivity beneath the chat screen, so
							// going back from the topic lands on the main tab. NEW_TASK is needed
							// because this runs outside an activity.
							context.startActivities(new Intent[]{intent2, intent1});
						} else if (pushMsgBase.push_action_name.equals(PushMsgActionEnum.mytest.name())) {
							//打开答题页面
							sharedPrefs = new SharedPrefs(AnchorApplication.getInstance().getBaseContext(), "setingInfo", Context.MODE_APPEND);
							// The 'tiku' flag in the 'setingInfo' preferences marks a quiz in
							// progress. When it is set, the quiz web view is brought forward
							// instead of switching to the main tab.
							if (sharedPrefs.getBoolean("tiku", false)) {
								Intent intent = new Intent(context, TiKuWebViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.getApplicationContext().startActivity(intent);
								Log.d("quizpush", "现在在做题，不允许跳转");
							}else {
								Intent intent = new Intent(context, MainTabActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ExamStartEvent examStartEvent = new ExamStartEvent();
								// The event is posted before the main tab starts, so only
								// subscribers already registered receive it.
								EventBus.getDefault().post(examStartEvent);
								context.getApplicationContext().startActivity(intent);
							}
							
						}
					} else if (pushMsgBase.msg_type == PushMsgTypeEnum.talk.ordinal()) {
						// talk messages are not handled here
					} else if (pushMsgBase.msg_type == PushMsgTypeEnum.adver.ordinal()) {
						// advertisements are not handled here
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
			// 通知被清除
			text = "通知被清除 :" + message;
		}
		
		Log.d(LogTag, text);
	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult message) {
	}



	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {

	}

	

}
