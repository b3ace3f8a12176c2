/*
 * Keeps, for each topic id, the time the user last left that chat room, and posts system
 * notifications that reopen a topic. The whole topic-to-time map is stored as one JSON string
 * under the key chat_leave_time. Every read and write goes through getSP, which builds one shared
 * SharepreferenceUtil on first use. Each write method loads the full map, changes one entry, then
 * serializes and commits the whole map back.
 */
package com.belvezo.answer.utils.chats;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvezo.answer.R;
import com.belvezo.answer.utils.JsonUtils;
import com.belvezo.answer.utils.SharepreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室事件放回时间轴
 * 
 * 功能：记录用户退出当前聊天室的时间。主要用于现实私有聊天室时间间隔参考
 */
public class TopicChatLeaveUtils {
	/**
	 * getSP creates this lazily and reuses it for the life of the process, so later calls keep the
	 * store opened with the first context.
	 */
	private static SharepreferenceUtil sp = null;
	
	/**
	 * 获取本地存储的全部聊天离开时间
	 * @param context 上下文
	 * @return 话题ID到离开时间的映射
	 */
	public static Map getChatLeaveTimeMap(Context context){
		TopicChatLeaveUtils.getSP(context);
		String dataKey = "chat_leave_time";
		String sp_data = sp.getString(dataKey, null);
		Map sp_map = null;
		if(sp_data==null){
			sp_map = new HashMap();
		}else{
			sp_map = JsonUtils.jsonToMap(sp_data);
		}
		return sp_map;
	}
	
	/**
	 * 获取本地存储聊天离开时间
	 * @param context 上下文
	 * @param topic_id 话题ID
	 * @return Time 离开时间
	 */
	public static Long getChatLeaveTime(Context context,String topic_id){
		TopicChatLeaveUtils.getSP(context);
		String dataKey = "chat_leave_time";
		String sp_data = sp.getString(dataKey, null);
		Map sp_map = null;
		if(sp_data==null){
			sp_map = new HashMap();
		}else{
			sp_map = JsonUtils.jsonToMap(sp_data);
		}
		Object leaveTime = sp_map.get(topic_id);
		// Stored values come back as some Number type, so the value is read through
		// Number.longValue. A topic with no entry gives null.
		return leaveTime == null ? null : Long.valueOf(((Number) leaveTime).longValue());
	}
	
	public static void chatLeaveClear(Context context,String topic_id){
		TopicChatLeaveUtils.getSP(context);
		String dataKey = "chat_leave_time";
		String sp_data = sp.getString(dataKey, null);
		Map sp_map = null;
		if(sp_data==null){
			sp_map = new HashMap();
		}else{
			sp_map = JsonUtils.jsonToMap(sp_data);
		}
		// Sets the topic's time to 0 instead of removing the entry, so any later positive time
		// passed to chatLeaveTime replaces it.
		sp_map.put(topic_id, 0);
		TopicChatLeaveUtils.sp.put(dataKey, JsonUtils.BeanTojson(sp_map, HashMap.class));
		TopicChatLeaveUtils.sp.commit();
	}

	/**
	 * 写入本地存储聊条离开时间
	 * @param context 上下文
	 * @param topic_id 话题ID 
	 * @param Time 离开时间
	 */
	public static void chatLeaveTime(Context context,String topic_id,long  Time ){
		TopicChatLeaveUtils.getSP(context);
		String dataKey = "chat_leave_time";
		String sp_data = sp.getString(dataKey, null);
		Map sp_map = null;
		if(sp_data==null){
			sp_map = new HashMap();
		}else{
			sp_map = JsonUtils.jsonToMap(sp_data);
		}
		Double oldTime =  (Double) sp_map.get(topic_id);
		// The stored time only moves forward. With 1000 stored, a call with 900 changes nothing,
		// while a call with 1200 stores and commits 1200.
		if(oldTime==null || oldTime<Time){
			sp_map.put(topic_id, Time);
			TopicChatLeaveUtils.sp.put(dataKey, JsonUtils.BeanTojson(sp_map, HashMap.class));
			TopicChatLeaveUtils.sp.commit();
		}
	}
	
	public static SharepreferenceUtil getSP(Context context){
		if(sp==null)
			sp = new SharepreferenceUtil(context,"chat_reply_history", Context.MODE_APPEND);
		return sp;
	}
	
	/**
	 * 
	 * @param context 上下文
	 * @param title 消息标题
	 * @param notify 通知内容
	 * @param reply_type 消息内容类型
	 * @param topic_id 话题ID
	 * @param id 通知ID，即通知的唯一标实
	 * @param targetClass 跳转对象
	 */
	public static void sendNotify(Context context,String title,String notify,int reply_type,String topic_id,int id,Class targetClass){
		// Picture (1) and voice (2) replies show a fixed label instead of their text, and other
		// types keep the given text.
		if(reply_type==1){
			notify = "[ 图片 ]";
		}else if(reply_type==2){
			notify = "[ 语音 ]";
		}
		
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);   
        Notification n = new Notification();   
        n.icon = R.drawable.logo;   
        n.tickerText = notify;    
        n.when = System.currentTimeMillis();   
        n.defaults |= Notification.DEFAULT_SOUND;   
        n.defaults |= Notification.DEFAULT_VIBRATE;   
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        Intent intent = new Intent(context, targetClass);
        Bundle bundle = new Bundle();
        bundle.putString("topic_id",topic_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // The id serves as both the request code and the notification id. FLAG_CANCEL_CURRENT
        // replaces an earlier pending intent with the same id, so a repeated id shows one
        // notification that opens the latest topic.
        PendingIntent pIntent = PendingIntent.getActivity(context, id,intent, PendingIntent.FLAG_CANCEL_CURRENT);
        n.setLatestEventInfo(context, title, notify,pIntent);
        nm.notify(id, n);
	}
}
