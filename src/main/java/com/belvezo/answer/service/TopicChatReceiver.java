/*
 * Handles a broadcast whose "messageResult" extra holds a JSON push message for
 * question-and-answer chats. Only messages with code 1 are acted on. For those, the nested "data"
 * object is parsed and its topic id is passed to TopicChatLeaveUtils.chatLeaveClear. The "action"
 * field then decides how a notification is built through TopicChatLeaveUtils.sendNotify, with the
 * target activity taken from AnchorApplication. Any parse or lookup failure is caught and printed,
 * so a malformed message produces no notification.
 */
package com.belvezo.answer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.chat.Chat;
import com.belvezo.answer.utils.chats.TopicChatLeaveUtils;

import org.json.JSONObject;

/**
 * 
 * @Description: 问答消息推送
 */
public class TopicChatReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// If the extra is absent this is null, and building the JSONObject below then throws into
		// the catch, so nothing is shown.
		String msgjson = intent.getStringExtra("messageResult");
		
		try {
			JSONObject jsonObject = new JSONObject(msgjson);
			int code = jsonObject.getInt("code");
			if(code == 1){
				// org.json getString returns a nested object's text form, so "data" is parsed the
				// same way whether the server sent it as a string or as an object.
				JSONObject dataJson = new JSONObject(jsonObject.getString("data"));
				String action = dataJson.getString("action");
				String msg_topic_id = dataJson.getString("topic_id");
				
				// Runs for every code-1 message before the switch, including topic_end and actions
				// that match no case.
				TopicChatLeaveUtils.chatLeaveClear(context,msg_topic_id);
				
				switch (action) {
				/**
				 * 问答聊天消息
				 */
				case "chat":
					String chatJson = dataJson.getString("chat");
					Chat chat = new Gson().fromJson(chatJson, Chat.class);
					int reply_type = chat.getReply_type();
					String notify = chat.getReply_content();
					TopicChatLeaveUtils.sendNotify(context, chat.getUser_name(), notify, reply_type, chat.getTopic_id(), chat.getUser_id(), AnchorApplication.getInstance().getChatActivity());
					break;
				/**
				 * 问答聊天系统停止消息
				 */
				case "topic_end":
					// No notification is sent for this action; the chatLeaveClear call above is
					// its only effect.
					break;
				/**
				 *	问答聊天系统消息
				 */
				case "topic_sys_text":
					String chat_json_st = dataJson.getString("chat");
					Chat chat_st = new Gson().fromJson(chat_json_st, Chat.class);
					TopicChatLeaveUtils.sendNotify(context, chat_st.getUser_name(), chat_st.getReply_content(),chat_st.getReply_type(), chat_st.getTopic_id(), chat_st.getUser_id(), AnchorApplication.getInstance().getChatActivity());
					break;
				/**
				 * 问答聊天系统代码消息
				 */
				case "topic_sys_red":
					String chat_json_sr = dataJson.getString("chat");
					Chat chat_sr = new Gson().fromJson(chat_json_sr, Chat.class);
					TopicChatLeaveUtils.sendNotify(context, chat_sr.getUser_name(), chat_sr.getReply_content(),chat_sr.getReply_type(), chat_sr.getTopic_id(), chat_sr.getUser_id(), AnchorApplication.getInstance().getChatActivity());
					break;
				/**
				 * 问答评价消息 
				 */
				case "topic_evaluation":
					String user_name = dataJson.getString("user_name");
					String score = dataJson.getString("score");
					int user_id = dataJson.getInt("user_id");
					// The topic id is read again from the same "topic_id" field as msg_topic_id,
					// and the reply type is fixed at 0.
					TopicChatLeaveUtils.sendNotify(context, user_name, "对您的回答"+score, 0, dataJson.getString("topic_id"), user_id, AnchorApplication.getInstance().getChatActivity());
					// Only this action aborts, which keeps lower-priority receivers from getting
					// this broadcast when it is sent as an ordered broadcast.
					abortBroadcast();
					break;
				/**
				 * 问题抢答消息
				 */
				case "chat_waiting_success":
					String su_topic_id = dataJson.getString("topic_id");
					String teacher_name =  dataJson.getString("teacher_name");
					String teacher_id = dataJson.getString("teacher_id");
					// A non-numeric teacher_id makes Integer.valueOf throw, and the catch below
					// drops the whole message.
					TopicChatLeaveUtils.sendNotify(context, teacher_name, "您的消息已被"+teacher_name+"老师抢答！",-1, su_topic_id, Integer.valueOf(teacher_id), AnchorApplication.getInstance().getChatActivity());
					break;
				/**
				 * 问题抢答消息超时消息
				 */
				case "chat_waiting_timeout":
					// For this action the topic id comes from the "text" field, not "topic_id",
					// and the notification targets the timeout activity instead of the chat
					// activity.
					String timeout_topic_id = dataJson.getString("text");
					TopicChatLeaveUtils.sendNotify(context, "系统消息", "您的问题已经超时", -1, timeout_topic_id, 0, AnchorApplication.getInstance().topicTimeoutActivity());
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	protected void chatCallBlack(Chat chat){
		
	}

}
