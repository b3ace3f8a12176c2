/*
 * Second step of the incoming-message path: given a MessageBase from the socket, it fetches the
 * full message by msg_id over HTTP. It then sends it as an ordered broadcast whose action is the
 * message's module, so the receiver registered for that module handles it.
 */
package com.belvezo.answer.service;

import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.SharepreferenceUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

/**
 * 管理消息:帧格式
 */
public class MsgManager {

	public static final MsgManager mInstance = new MsgManager();

	public static MsgManager getInstance() {
		return mInstance;
	}

	private SharepreferenceUtil sp = new SharepreferenceUtil(
			AnchorApplication.getInstance(), "setingInfo",
			Context.MODE_APPEND);

	public void displayMsg(final MessageBase parseMessage) {
		if (parseMessage != null) {
			String token = parseMessage.getMsg_id();
			HttpForRequest.getMsg(token, new RequestCallBack<String>() {

				public void onSuccess(ResponseInfo<String> responseInfo) {
					try {
						// This parse only checks that the reply is JSON; a non-JSON body throws
						// and nothing is broadcast.
						JSONObject jsonObject = new JSONObject(
								responseInfo.result);
						// Example: module drawingBoard reaches DrawboardStaticReceiver, which
						// reads the messageResult extra.
						Intent i = new Intent(parseMessage.getModule());
						i.putExtra("messageResult", responseInfo.result);
						AnchorApplication
								.getInstance()
								.sendOrderedBroadcast(
										i, "scott.permission.MY_BROADCAST_PERMISSION");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// An HTTP failure drops the message without notice.
				@Override
				public void onFailure(HttpException error, String msg) {

				}
			});
		}
	}

}
