/*
 * Keeps at most one socket.io client and turns its traffic into bus events. The state shared by
 * all callbacks is mClient plus three flags: one guards against overlapping connects, and two
 * decide whether a "reconnected" event is due. Every socket callback is posted to a Handler
 * created during onStartCommand, so it runs on the main thread, as the connectivity receiver also
 * does. onDestroy undoes onCreate: it unregisters both receivers, clears all subscriptions and
 * disconnects the client.
 */
package com.belvezo.answer.student.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.belvezo.answer.service.DrawboardStaticReceiver;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.rx.RxManage;
import com.belvezo.answer.student.service.websocketclient.socketio.Acknowledge;
import com.belvezo.answer.student.service.websocketclient.socketio.ConnectCallback;
import com.belvezo.answer.student.service.websocketclient.socketio.DisconnectCallback;
import com.belvezo.answer.student.service.websocketclient.socketio.JSONCallback;
import com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient;
import com.belvezo.answer.student.service.websocketclient.socketio.StringCallback;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Socket服务。SocketHelper 通过 startService 驱动：type=STARTCLIENT 连接，type=SEND 发送 content。
 * 收到的消息带 msg_id，取回消息全文后以消息的 module 为 tag 发出（"topics"、"socketcheck"）；
 * "drawingBoard" 消息另以有序广播交给旧版画板的接收者（DrawboardStaticReceiver），同 LoveAnchorService；
 * 连接和网络状态以 tag "socket" 发出。
 */
public class AnswerStudentService extends Service {
    private static final String TAG = "AnswerStudentService";
    /**
     * 聊天服务器地址
     */
    private static final String CHAT_URL = "http://msg.qaservice.example/";
    /**
     * Values of the "type" extra that onStartCommand compares against; an intent without the extra
     * counts as STARTCLIENT.
     */
    public static int STARTCLIENT = 0;
    public static int SEND = 1;

    private SocketIOClient mClient;
    private HttpMethods httpMethods;
    private RxManage rxManage;
    private NetstateReceiver netstateReceiver;
    /**
     * Created with the field, registered in onCreate with priority 10 and the broadcast
     * permission, and unregistered in onDestroy.
     */
    private DrawboardStaticReceiver drawboardReceiver = new DrawboardStaticReceiver();
    /**
     * Set when the active network disappears, so that only the first broadcast that finds a
     * network again is reported as a reconnect.
     */
    private boolean isNetDisconnect = false;
    /**
     * Set once a live socket drops; after that, each successful connect posts
     * "socket_reconnected".
     */
    private boolean isSocketDisconnect = false;
    /**
     * True from the start of connect until its callback runs, so a second start request in between
     * does not open a second socket.
     */
    private boolean isBusyConnecting = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // receive uses this to fetch the full message bodies.
        httpMethods = StudentApplication.getAppComponent().httpMethods();
        rxManage = new RxManage();
        netstateReceiver = new NetstateReceiver();
        registerReceiver(netstateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter drawboardFilter = new IntentFilter("drawingBoard");
        // Priority 10 sets this receiver's turn in the ordered broadcast sent by receive; the
        // permission argument means only senders holding that permission reach it.
        drawboardFilter.setPriority(10);
        registerReceiver(drawboardReceiver, drawboardFilter, "scott.permission.MY_BROADCAST_PERMISSION", null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, so a start without data does nothing.
        if (intent != null) {
            int type = intent.getIntExtra("type", STARTCLIENT);
            if (type == STARTCLIENT) {
                connect(intent.getStringExtra("group_id"), intent.getStringExtra("access_token"));
            } else if (type == SEND) {
                String content = intent.getStringExtra("content");
                // A SEND that arrives before any connection, or without content, is dropped rather
                // than queued.
                if (content != null && mClient != null) {
                    mClient.emit(content);
                }
            }
        }
        // If the process is killed, the service is not recreated until the next startService, so a
        // STARTCLIENT must come again.
        return START_NOT_STICKY;
    }

    /**
     * 连接服务器
     */
    private void connect(String group_id, String access_token) {
        // If a client is already connected, or a connect is in flight, a repeated STARTCLIENT does
        // nothing.
        if ((mClient != null && mClient.isConnected()) || isBusyConnecting) {
            return;
        }
        isBusyConnecting = true;
        // Values are appended without encoding, and access_token only when present; e.g. group g1
        // with no token gives CHAT_URL + "?group_id=g1".
        String uri = CHAT_URL + "?group_id=" + group_id;
        if (access_token != null) {
            uri += "&access_token=" + access_token;
        }
        Map<String, List<String>> headers = new HashMap<>();
        // Passed through to IO.Options.extraHeaders and sent with the handshake.
        headers.put("s", Collections.singletonList("s200"));// java-socketio定制
        // new Handler() binds to the current thread's looper; onStartCommand runs on the main
        // thread, so every callback below runs there too.
        SocketIOClient.connect(uri, new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, SocketIOClient client) {
                // Cleared before the error check, so a failed attempt still lets the next
                // STARTCLIENT try again.
                isBusyConnecting = false;
                if (ex != null) {
                    CLog.e(TAG, "onConnectCompleted " + ex);
                    return;
                }
                // The client is stored only on success; after a failure mClient keeps its earlier
                // value.
                mClient = client;
                // Nothing is posted on the first connect, only after an earlier socket has
                // dropped.
                if (isSocketDisconnect) {
                    rxManage.post("socket", "socket_reconnected");
                }
                client.setDisconnectCallback(new DisconnectCallback() {
                    @Override
                    public void onDisconnect(Exception e) {
                        // The service only reports the drop; it does not reconnect, so a new
                        // STARTCLIENT has to come.
                        isSocketDisconnect = true;
                        rxManage.post("socket", "socket_disconnected");
                    }
                });
                // Both callbacks feed receive, so string and JSON frames are both parsed from
                // text.
                client.setStringCallback(new StringCallback() {
                    @Override
                    public void onString(String string, Acknowledge ack) {
                        receive(string);
                    }
                });
                client.setJSONCallback(new JSONCallback() {
                    @Override
                    public void onJSON(JSONObject json, Acknowledge ack) {
                        receive(json.toString());
                    }
                });
            }
        }, new Handler(), headers);
    }

    /**
     * Socket只带来 msg_id，按 msg_id 取回消息全文，再以 module 为 tag 发出
     */
    private void receive(String msg) {
        try {
            // e.g. {"module":"topics","msg_id":"42"} fetches message 42 and posts its body under
            // tag "topics". A message missing either key throws a JSONException, which is only
            // printed.
            JSONObject json = new JSONObject(msg);
            final String module = json.getString("module");
            Subscription rxSubscription = httpMethods.getMsg(json.getString("msg_id"))
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // Posted on this service's RxManage, but RxBus is global, so every
                            // RxManage listening on the module tag receives s.
                            rxManage.post(module, s);
                            if ("drawingBoard".equals(module)) {
                                // 旧版画板读取 GetMsg 的完整应答（code、data），同 MsgManager
                                Intent i = new Intent(module);
                                // JSONObject.quote escapes s into a JSON string, so data holds the
                                // body as text, not as nested JSON.
                                i.putExtra("messageResult", "{\"code\":1,\"data\":" + JSONObject.quote(s) + "}");
                                // An ordered broadcast reaches receivers one at a time by
                                // priority, and only receivers holding the permission get it.
                                sendOrderedBroadcast(i, "scott.permission.MY_BROADCAST_PERMISSION");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            CLog.e(TAG, "getMsg " + throwable);
                        }
                    });
            // Tracked so that clear in onDestroy cancels fetches that are still running.
            rxManage.add(rxSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Receivers are unregistered before clear, so no connectivity broadcast posts into the
        // RxManage as it is being cleared.
        unregisterReceiver(netstateReceiver);
        unregisterReceiver(drawboardReceiver);
        rxManage.clear();
        if (mClient != null) {
            // disconnect removes every listener before closing, so a deliberate stop posts no
            // socket_disconnected.
            mClient.disconnect();
            mClient = null;
        }
        super.onDestroy();
    }

    // 广播接收者 用于判断网络
    private class NetstateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active.
            NetworkInfo netWorkInfo = conn.getActiveNetworkInfo();
            // Posts net_disconnected and then socket_disconnected; isSocketDisconnect is not set
            // on this path.
            if (netWorkInfo == null) {
                isNetDisconnect = true;
                Utils.showToast(context, "网络异常,请稍后重试!", Toast.LENGTH_LONG);
                rxManage.post("socket", "net_disconnected");
                rxManage.post("socket", "socket_disconnected");
            } else if (isNetDisconnect) {
                isNetDisconnect = false;
                Utils.showToast(context, "网络重新连上", Toast.LENGTH_LONG);
                rxManage.post("socket", "net_reconnected");
            }
        }
    }
}
