/*
 * Background service that owns one socket.io client and is driven by start intents: type 0
 * connects with the given token, and type 1 emits the content string over the socket. Each string
 * frame it receives is parsed into a MessageBase and sent by explicit broadcast to MsgReceiver.
 * MsgManager then fetches the full message and broadcasts it again by module name, reaching
 * receivers such as the drawingBoard and topics ones registered here. Socket and network changes
 * are announced as ordered broadcasts under the app's broadcast permission. Receivers are
 * registered in onCreate and released, together with the client, in onDestroy.
 */
package com.belvezo.answer.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.service.websocketclient.socketio.Acknowledge;
import com.belvezo.answer.service.websocketclient.socketio.ConnectCallback;
import com.belvezo.answer.service.websocketclient.socketio.DisconnectCallback;
import com.belvezo.answer.service.websocketclient.socketio.ErrorCallback;
import com.belvezo.answer.service.websocketclient.socketio.JSONCallback;
import com.belvezo.answer.service.websocketclient.socketio.SocketIOClient;
import com.belvezo.answer.service.websocketclient.socketio.StringCallback;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoveAnchorService extends android.app.Service {
	protected static final String TAG = "LoveAnchorService";
	private SocketIOClient mClient;
	/**
	 * These are the values of the type extra read by onStart; a missing extra defaults to 0, which
	 * is STARTCLIENT.
	 */
	public static int STARTCLIENT = 0;
	public static int SEND = 1;
	private Timer timer = new Timer(true);
	private NetstateReceiver netstateReceiver;
	private boolean isNetDisconnect = false;
	/**
	 * Set by the disconnect callback and never cleared, so every successful connect after the
	 * first drop broadcasts socket_reconnected.
	 */
	private boolean isSocketDisconnect = false;
	private String connect_token = "";
	private boolean yuandan;
	/**
	 * Prevents a second SocketIOClient.connect while one is in flight; it is set before connecting
	 * and cleared in the completion callback on both success and error.
	 */
	private boolean IsBusyConnecting = false;
	/**
	 * Null until the first successful connect, and again after onDestroy.
	 */
	public SocketIOClient GetClient() {
		return mClient;
	}

	private DrawboardStaticReceiver drawboradReceiver = new DrawboardStaticReceiver() {
	};

	private TopicChatReceiver topicReceiver = new TopicChatReceiver() {
	};

	@Override
	public void onCreate() {

		// Priority 10 lets these receivers see the ordered broadcasts first and abort the ones
		// they handle; the permission limits senders to holders of it.
		IntentFilter filter = new IntentFilter("drawingBoard");
		filter.setPriority(10);
		registerReceiver(drawboradReceiver, filter,
				"scott.permission.MY_BROADCAST_PERMISSION", null);
		IntentFilter topicfilter = new IntentFilter("topics");
		topicfilter.setPriority(10);
		registerReceiver(topicReceiver, topicfilter,
				"scott.permission.MY_BROADCAST_PERMISSION", null);

		// 在OnCreate方法内 注册BroadcastReceiver
		netstateReceiver = new NetstateReceiver();
		registerReceiver(netstateReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));

	}

	/**
	 * Reconnects with the token from the application's saved user info, and does nothing when that
	 * token is null.
	 */
	public void Reconect() {
		String token = GetUserInfo().getAccess_token();
		if (token != null) {
			Connect(token);
		}
	}


	/**
	 * Kept so the anonymous callbacks below can refer to the service, because this inside them
	 * means the callback.
	 */
	private Service service = this;

	/**
	 * 连接服务器
	 */
	public void Connect(String access_token) {
		String group_id = "1";
		List<BasicNameValuePair> headers = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair bs = new BasicNameValuePair("s", "s200");// java-socketio定制
		headers.add(bs);

		// The chat URL is built from group id 1 and the token.
		String uri = HttpForRequest.getChatUrl(group_id,// group_id
				access_token);

		Utils.showLog(
				TAG,
				"------连接状态"
						+ (GetClient() != null ? Boolean
						.valueOf(GetClient().isConnected())
						: "mClient is null"));
		// A connected client means there is nothing to do; a client that exists but has dropped
		// falls through and is replaced.
		if (GetClient() != null) {
			if (GetClient().isConnected()) {
				Utils.showLog(TAG, "不连接");
				return;
			}
		}

		Utils.showLog(TAG, "connect token" + access_token);

		// A connect still in flight makes repeated start intents no-ops, so they do not open extra
		// sockets.
		if (IsBusyConnecting) {
			Utils.showLog(TAG, "IsBusyConnecting do nothing");
			return;
		}
		else
		{
			IsBusyConnecting = true;
			SocketIOClient.connect(
					uri,
					new ConnectCallback() {


						@Override
						public void onConnectCompleted(Exception ex,
													   final SocketIOClient client) {
							// On failure the busy flag is cleared so the next Connect call can
							// retry, and mClient keeps its previous value.
							if (ex != null) {
								Utils.showLog(TAG,
										"onConnectCompleted " + ex.toString());
								IsBusyConnecting = false;
								return;// 退出
							}

							mClient = client;

							IsBusyConnecting = false;

							Utils.showLog(
									TAG,
									"check  mClient"
											+ (GetClient() == null ? "null"
											: "not null"));

							// Only connects that follow a socket drop are announced; the first
							// connect broadcasts nothing.
							if (isSocketDisconnect) {
								Intent msgintent = new Intent("socket_reconnected");
								msgintent.putExtra("msg", "与node重新连接");
								AnchorApplication
										.getInstance()
										.sendOrderedBroadcast(
												msgintent,
												"scott.permission.MY_BROADCAST_PERMISSION");
								Utils.showLog(TAG, "------与node重新连接");
							}
							// The disconnect callback records the drop and announces it, but does
							// not reconnect by itself.
							client.setDisconnectCallback(new DisconnectCallback() {

								@Override
								public void onDisconnect(Exception e) {
									isSocketDisconnect = true;
									Utils.showLog(TAG, "------与node连接断开");
									Intent socketintent = new Intent(
											"socket_disconnected");
									socketintent.putExtra("msg", "socket连接断开");
									AnchorApplication
											.getInstance()
											.sendOrderedBroadcast(
													socketintent,
													"scott.permission.MY_BROADCAST_PERMISSION");
								}
							});
							client.setErrorCallback(new ErrorCallback() {

								@Override
								public void onError(String error) {
									Utils.showLog(TAG, "------聊天服务器onError");
								}
							});
							client.setJSONCallback(new JSONCallback() {

								@Override
								public void onJSON(JSONObject json,
												   Acknowledge acknowledge) {
									Utils.showLog(TAG, "------接收json信息：");
								}
							});
							client.setStringCallback(new StringCallback() {

								@Override
								public void onString(String string,
													 Acknowledge acknowledge) {
									Utils.showLog(TAG, "------接收String信息："
											+ string);
									// parseMessage returns null on bad input; the null is still
									// sent, and MsgManager then does nothing with it.
									MessageBase parseMessage = MsgParse
											.parseMessage(string);

									// Uses an explicit component intent, so only MsgReceiver gets
									// the frame and the priority receivers do not.
									Intent i = new Intent(service,
											MsgReceiver.class);
									i.putExtra("parseMessage", parseMessage);
									AnchorApplication.getInstance()
											.sendBroadcast(i);
								}
							});
						}
					}, new Handler(), headers);
		}


	}

	public SaveBaseUserInfo GetUserInfo() {
		return AnchorApplication.getInstance().getUserInfo();

	}

	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		// A restarted service can receive a null intent, in which case nothing is done.
		if (intent == null) {
			Utils.showLog(TAG, "intent is null");
			return;
		}
			String token = intent.getStringExtra("access_token");
			// Stored on every start, including SEND starts, whose intent may carry no token.
			connect_token = token;
			int k = intent.getIntExtra("type", 0);

			// Example: SocketHelper.Connect puts type 0 and a token, which reaches Connect;
			// SendMsg puts type 1 and content, which reaches the emit branch.
			if (k == LoveAnchorService.STARTCLIENT) {
				Connect(token);
			} else if (k == LoveAnchorService.SEND) {
				try {
					if (intent.getStringExtra("content") == null) {
						Utils.showLog(TAG, "content is null");
						return;
					}
					String json = "";
					json = intent.getStringExtra("content");
					// With no client connected yet this throws and is caught; the message is
					// dropped and the user is told to try again.
					GetClient().emit(json);
				} catch (Exception e) {
					e.printStackTrace();
					Utils.LongToast(service, "网络异常,请稍后重试!");
				}

			}

	}



	@Override
	public IBinder onBind(Intent intent) {
		// The service is start-only, so binding returns no interface.
		return null;
	}

	@Override
	public void onDestroy() {
		Utils.showLog(TAG, "onDestroy");
		// Each receiver registered in onCreate is unregistered here, before the client is torn
		// down.
		unregisterReceiver(netstateReceiver);
		unregisterReceiver(drawboradReceiver);
		unregisterReceiver(topicReceiver);
		if (GetClient() != null) {
			AnchorApplication.getInstance().setFromLiveClose(true);
			mClient.disconnect();
			mClient = null;
			Utils.showLog(TAG, "onDestroy then disconnect");
		}
		timer.cancel();
		super.onDestroy();
	}

	// 广播接收者 用于判断网络
	private class NetstateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A null active network is treated as offline; every such broadcast repeats the toast
			// and both notices, because isNetDisconnect is not checked on this path.
			NetworkInfo netWorkInfo = conn.getActiveNetworkInfo();
			if (netWorkInfo == null) {
				isNetDisconnect = true;
				Utils.LongToast(context, "网络异常,请稍后重试!");
				Intent msgintent = new Intent("net_disconnected");
				msgintent.putExtra("msg", "网络异常,请稍后重试!");
				AnchorApplication.getInstance().sendOrderedBroadcast(
						msgintent,
						"scott.permission.MY_BROADCAST_PERMISSION");

				// socket_disconnected is also sent here, but isSocketDisconnect is left unchanged.
				Intent socketintent = new Intent(
						"socket_disconnected");
				socketintent.putExtra("msg", "socket连接断开");
				AnchorApplication
						.getInstance()
						.sendOrderedBroadcast(
								socketintent,
								"scott.permission.MY_BROADCAST_PERMISSION");
			} else if (isNetDisconnect) {
				// Only the first change after an outage announces reconnection; the socket itself
				// is not reconnected here.
				Intent msgintent = new Intent("net_reconnected");
				msgintent.putExtra("msg", "网络重新连上");
				AnchorApplication.getInstance().sendOrderedBroadcast(
						msgintent,
						"scott.permission.MY_BROADCAST_PERMISSION");
				Utils.LongToast(context, "网络重新连上");
				isNetDisconnect = false;

			}
		}
	}

}
