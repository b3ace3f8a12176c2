/*
 * Connects an instant-messaging helper singleton (ImHelper) to Flutter over one MethodChannel, in
 * both directions. The private constructor registers five ImHelper listeners that turn connection,
 * message, recall and send-result callbacks into outgoing channel invocations, mostly carrying
 * JSON strings. initKuaiDaMethodChannel builds the channel and installs a handler that answers
 * Flutter calls by querying or driving ImHelper. The listeners dereference methodChannel, so
 * events only reach Flutter once the channel has been set up. destroy unregisters the listeners
 * and drops the singleton, so the next getInstance registers a fresh set.
 */
package com.belvezo.answer.student.methodchannel;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.DefaultNotify;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.NotifyUtils;
import com.mirenor.librarys.base.utils.RxUtils;
import com.mirenor.librarys.imwebsocket.ImHelper;
import com.mirenor.librarys.imwebsocket.ImListener;
import com.mirenor.librarys.imwebsocket.OnConnectListener;
import com.mirenor.librarys.imwebsocket.OnNewChatMsgListener;
import com.mirenor.librarys.imwebsocket.OnNewMsgListener;
import com.mirenor.librarys.imwebsocket.OnRecallMsgListener;
import com.mirenor.librarys.imwebsocket.OnSendChatMsgListener;
import com.mirenor.librarys.imwebsocket.bean.ChatAllBean;
import com.mirenor.librarys.imwebsocket.bean.ChatBean;
import com.mirenor.librarys.imwebsocket.bean.ImUser;
import com.mirenor.librarys.imwebsocket.bean.MessageBase;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KuaiDaMethodCall {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    volatile static KuaiDaMethodCall instance;
    /**
     * Set by initKuaiDaMethodChannel; initKuaiDaInfo and initReceive read it, so they depend on
     * the channel having been initialised first.
     */
    private Application mContext;
    MethodChannel methodChannel;

    //接收socket新消息
    OnNewMsgListener onSocketMsgListener;
    //快答链接状态监听
    OnConnectListener onConnectListener;
    //处理Flutter端的方法调用
    MethodChannel.MethodCallHandler handler;
    //注册http新消息接收
    OnNewChatMsgListener onHttpMsgListener;
    //注册recall消息接收
    OnRecallMsgListener onrecallMsgListener;
    //注册发送消息结果接收
    OnSendChatMsgListener onHttpSendMsgListener;

    /**
     * Fetched from the app component the first time Flutter asks for the init check, then reused
     * by later checks.
     */
    private NotifyUtils notifyUtils;
    /**
     * User id whose notifier is currently installed; -1 means none yet, so the first initReceive
     * call installs one.
     */
    private int user_id_record = -1;


    /**
     * Channel name that the Dart side must use exactly for any call or event to be routed here.
     */
    final static String KUAIDA_CHANNEL_NAME = "hq.flutter.io/kuaida";
    //get topic data method
    final static String KUAIDA_GET_TOPIC_DATA = "kuaida_get_topic_data";
    //get user info method
    final static String KUAIDA_GET_USER_INFO = "kuaida_get_user_info";
    //is connected method
    final static String KUAIDA_IS_CONNECTED = "kuaida_is_connected";
    //check init
    final static String KUAIDA_CHECK_INIT = "kuaida_check_init";
    //set chat id
    final static String KUAIDA_SET_CHAT_ID = "kuaida_set_chat_id";

    /**
     * Names without a leading underscore are calls Flutter makes into Java; the
     * underscore-prefixed ones below are events Java pushes to Flutter.
     */
    final static String KUAIDA_INIT = "kuaida_init";

    final static String KUAIDA_GET_CHAT_ID = "kuaida_get_chat_id";

    final static String KUAIDA_IS_LOGIN = "kuaida_is_login";

    final static String KUAIDA_SEND_MSG = "kuaida_send_msg";

    final static String KUAIDA_RECALL_MESSAGE = "kuaida_recall_message";


    /**
     * Event names sent to Flutter through methodChannel.invokeMethod from the ImHelper listeners
     * and the topic callback.
     */
    final static String _KUAIDA_ON_LOAD_TOPIC_SUCCESS = "kuaida_on_load_topic_success";
    final static String _KUAIDA_ON_LOAD_TOPIC_FAILED = "kuaida_on_load_topic_failed";
    final static String _KUAIDA_ON_RECALL_HTTP_SUCCESS = "kuaida_on_recall_http_success";
    final static String _KUAIDA_ON_RECALL_HTTP_FAILED = "kuaida_on_recall_http_failed";
    final static String _KUAIDA_ON_RECALL_SUCCESS = "kuaida_on_recall_success";
    final static String _KUAIDA_ON_RECEIVE_HTTP_MSG = "kuaida_on_receive_http_msg";
    final static String _KUAIDA_ON_RECEIVE_HTTP_MSG_LIST = "kuaida_on_receive_http_msg_list";
    final static String _KUAIDA_ON_RECEIVE_SOCKET_MSG = "kuaida_on_receive_socket_msg";
    final static String _KUAIDA_ON_RECEIVE_SOCKET_MSG_LIST = "kuaida_on_receive_socket_msg_list";
    final static String _KUAIDA_ON_SEND_CHAT_MSG_HTTP_REPLY_SUCCESS = "kuaida_on_send_chat_msg_http_reply_success";
    final static String _KUAIDA_ON_SEND_CHAT_MSG_HTTP_REPLY_FAILED = "kuaida_on_send_chat_msg_http_reply_failed";
    final static String _KUAIDA_ON_SEND_CHAT_MSG_HTTP_POST_SUCCESS = "kuaida_on_send_chat_msg_http_post_success";
    final static String _KUAIDA_ON_SEND_CHAT_MSG_HTTP_POST_FAILED = "kuaida_on_send_chat_msg_http_post_failed";
    final static String _KUAIDA_ON_CONNECTED = "kuaida_on_connected";
    final static String _KUAIDA_ON_DISCONNECTED = "kuaida_on_disconnected";
    final static String _KUAIDA_ON_NET_BROKEN = "kuaida_on_net_broken";
    final static String _KUAIDA_ON_NET_CONNECTED = "kuaida_on_net_connected";
    final static String _KUAIDA_ON_RECONNECTED = "kuaida_on_reconnected";
    final static String _KUAIDA_ON_KICK_OUT = "kuaida_on_kick_out";
    final static String _KUAIDA_ON_INVALIDATE = "kuaida_on_invalidate";
    final static String _KUAIDA_ON_SEND_SOCKET_FAILED = "kuaida_on_send_socket_failed";
    final static String _KUAIDA_ON_SEND_SOCKET_SUCCESS = "kuaida_on_send_socket_success";
    final static String _KUAIDA_ON_ATTACH_FAILED = "kuaida_on_attach_failed";
    final static String _KUAIDA_ON_ATTACH_PROGRESS = "kuaida_on_attach_progress";
    final static String _KUAIDA_ON_ATTACH_SUCCESS = "kuaida_on_attach_success";


    /**
     * Keys of the argument maps read from Flutter and of the maps sent back as replies or event
     * payloads.
     */
    final static String KEY_INIT = "init";
    final static String KEY_TOPIC_ID = "topicId";
    final static String KEY_TOPIC_DETAIL = "topicDetail";
    final static String KEY_ERROR_MSG = "errorMsg";
    final static String KEY_IM_USER = "imUser";
    final static String KEY_IS_CONNECTED = "isConnected";
    final static String KEY_IS_LOGIN = "isLogin";
    final static String KEY_MESSAGE_BASE = "messageBase";
    final static String KEY_MESSAGE_BASE_ARRAY = "messageBaseArray";
    final static String KEY_CHAT_BEAN = "chatBean";
    final static String KEY_CHAT_BEAN_ARRAY = "chatBeanArray";
    final static String KEY_MSG_ID = "msgId";
    final static String KEY_QUESTION_TYPE = "questionType";
    final static String KEY_EVALUATE_TYPE = "evaluateType";
    final static String KEY_RESULT = "result";
    final static String KEY_CURRENT_SIZE = "currentSize";
    final static String KEY_TOTAL_SIZE = "totalSize";
    final static String KEY_LOCAL_PATH = "localPath";
    final static String KEY_CHAT_ID = "chatId";

    /**
     * Lazy singleton: the outer null check skips locking once built, and the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static KuaiDaMethodCall getInstance() {
        if (instance == null) {
            synchronized (KuaiDaMethodCall.class) {
                if (instance == null) {
                    instance = new KuaiDaMethodCall();
                }
            }
        }

        return instance;
    }

    /**
     * Registering listeners here means each new instance, including one made after destroy,
     * subscribes to ImHelper exactly once at creation.
     */
    private KuaiDaMethodCall() {
        initImHelperListener();
    }

    /**
     * Hands the callable to RxUtils with an observer that ignores success and errors, so a failure
     * inside the callable is neither rethrown nor logged here.
     */
    private void runOnUI(Callable callable) {
        RxUtils.rxRunOnIOMain(callable, new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds and registers the five ImHelper listeners; the fields keep the same objects so
     * removeImHelperListener can unregister them.
     */
    public void initImHelperListener() {
        // Connection-state callbacks are forwarded through runOnUI with no arguments, whereas the
        // message listeners below call invokeMethod directly on whatever thread ImHelper calls
        // them on.
        onConnectListener = new OnConnectListener() {
            @Override
            public void onConnected() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_CONNECTED, null);
                    return true;
                });
            }

            @Override
            public void onDisConnected() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_DISCONNECTED, null);
                    return true;
                });
            }

            @Override
            public void onNetBreaked() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_NET_BROKEN, null);
                    return true;
                });
            }

            @Override
            public void onNetConnected() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_NET_CONNECTED, null);
                    return true;
                });
            }

            @Override
            public void onReConnected() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_RECONNECTED, null);
                    return true;
                });
            }

            @Override
            public void onKickOut() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_KICK_OUT, null);
                    return true;
                });
            }

            @Override
            public void onInvalidate() {
                runOnUI(() -> {
                    methodChannel.invokeMethod(_KUAIDA_ON_INVALIDATE, null);
                    return true;
                });
            }
        };
        ImHelper.getInstance().registerOnConnectListener(onConnectListener);

        onHttpMsgListener = new OnNewChatMsgListener() {
            @Override
            public void onNewChatMsg(ChatBean chatBean) {
                LogUtils.e("ImHelper+onNewChatMsg");
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                methodChannel.invokeMethod(_KUAIDA_ON_RECEIVE_HTTP_MSG, map);
            }

            // The list form serialises the beans with plain Gson, so items lack the extra keys
            // buildJsonFromChatBean adds, and the payload goes under the array key.
            @Override
            public void onNewChatMsg(List<ChatBean> chatBeanList) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN_ARRAY, new Gson().toJson(chatBeanList));
                methodChannel.invokeMethod(_KUAIDA_ON_RECEIVE_HTTP_MSG, map);
            }
        };
        LogUtils.e("ImHelper+registerOnNewChatMsgListener");

        ImHelper.getInstance().registerOnNewChatMsgListener(onHttpMsgListener);

        // Socket messages are serialised with plain Gson; single messages and lists go out under
        // different keys and event names.
        onSocketMsgListener = new OnNewMsgListener() {
            @Override
            public void onNewMsg(MessageBase message) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_MESSAGE_BASE, new Gson().toJson(message));
                methodChannel.invokeMethod(_KUAIDA_ON_RECEIVE_SOCKET_MSG, map);
            }

            @Override
            public void onNewMsg(List<MessageBase> messageList) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_MESSAGE_BASE_ARRAY, new Gson().toJson(messageList));
                methodChannel.invokeMethod(_KUAIDA_ON_RECEIVE_SOCKET_MSG_LIST, map);
            }
        };
        ImHelper.getInstance().registerOnNewMsgListener(onSocketMsgListener);

        // All three recall outcomes send the recalled bean in buildJsonFromChatBean form under the
        // chatBean key; only the event name differs.
        onrecallMsgListener = new OnRecallMsgListener() {
            @Override
            public void onHttpRecallSuccess(ChatBean chatBean) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                methodChannel.invokeMethod(_KUAIDA_ON_RECALL_HTTP_SUCCESS, map);
            }

            @Override
            public void onHttpRecallFailed(ChatBean chatBean) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                methodChannel.invokeMethod(_KUAIDA_ON_RECALL_HTTP_FAILED, map);
            }

            @Override
            public void onRecallMsg(ChatBean chatBean) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                methodChannel.invokeMethod(_KUAIDA_ON_RECALL_SUCCESS, map);
            }
        };
        ImHelper.getInstance().registerOnRecallMsgListener(onrecallMsgListener);

        onHttpSendMsgListener = new OnSendChatMsgListener() {

            @Override
            public void onHttpReplyMsgSuccess(ChatBean chatBean) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                methodChannel.invokeMethod(_KUAIDA_ON_SEND_CHAT_MSG_HTTP_REPLY_SUCCESS, map);
            }

            // Failure callbacks add the error text alongside the bean so Flutter can match the
            // failure to its pending message.
            @Override
            public void onHttpReplyMsgFailed(ChatBean chatBean, String error) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                map.put(KEY_ERROR_MSG, error);
                methodChannel.invokeMethod(_KUAIDA_ON_SEND_CHAT_MSG_HTTP_REPLY_FAILED, map);
            }

            @Override
            public void onHttpPostMsgSuccess(ChatBean chatBean) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                methodChannel.invokeMethod(_KUAIDA_ON_SEND_CHAT_MSG_HTTP_POST_SUCCESS, map);
            }

            @Override
            public void onHttpPostMsgFailed(ChatBean chatBean, String error) {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_CHAT_BEAN, buildJsonFromChatBean(chatBean));
                map.put(KEY_ERROR_MSG, error);
                methodChannel.invokeMethod(_KUAIDA_ON_SEND_CHAT_MSG_HTTP_POST_FAILED, map);
            }
        };
        ImHelper.getInstance().registerOnSendChatMsgListener(onHttpSendMsgListener);

    }

    /**
     * Must receive the same listener objects that were registered; a new set created by another
     * instance would not be removed here.
     */
    public void removeImHelperListener() {
        ImHelper.getInstance().unregisterOnConnectListener(onConnectListener);
        ImHelper.getInstance().unregisterOnNewChatMsgListener(onHttpMsgListener);
        ImHelper.getInstance().unregisterOnNewMsgListener(onSocketMsgListener);
        ImHelper.getInstance().unregisterOnRecallMsgListener(onrecallMsgListener);
        ImHelper.getInstance().unregisterOnSendChatMsgListener(onHttpSendMsgListener);
    }

    /**
     * Each call creates a new channel on the engine's Dart executor and replaces the stored one,
     * so the listeners then send events on the newest channel.
     */
    public void initKuaiDaMethodChannel(Application app, FlutterEngine flutterEngine) {
        mContext = app;
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), KUAIDA_CHANNEL_NAME);
        handler = new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // The user info helper is looked up on every call rather than cached, so each call
                // sees the current login state.
                UserInfoHelper userInfoHelper = AppUtils.getAppComponent(app).getUserInfoHelper();
                String method = call.method;
                Map map = new HashMap();
                LogUtils.i("KuaiDaMethodChannel-method=" + method);
                LogUtils.i("KuaiDaMethodChannel-arguments=" + call.arguments);
                // Method names not matched by any case leave the result unanswered.
                switch (method) {
                    case KUAIDA_GET_TOPIC_DATA:
                        // The reply is sent asynchronously from the ImListener callbacks; the
                        // topic itself goes out as a separate event, and the reply is
                        // {result:true} on both success and failure.
                        String topicId = call.argument(KEY_TOPIC_ID);
                        ImHelper.getInstance().getTopic(topicId, new ImListener<ChatAllBean>() {
                            @Override
                            public void onSuccess(ChatAllBean data) {
                                Map<String, String> map = new HashMap<>();
                                try {
                                    JSONObject jsonObject = new JSONObject(new Gson().toJson(data));
                                    // Replaces the Gson-serialised topic_replay array with
                                    // buildJsonFromChatBean output, so each reply carries msgId,
                                    // status, from_id and to_id like pushed messages do.
                                    if (data.getTopic_replay() != null) {
                                        JSONArray jsonArray = new JSONArray();
                                        for (int i = 0; i < data.getTopic_replay().size(); i++) {
                                            ChatBean chatBean = data.getTopic_replay().get(i);
                                            jsonArray.put(new JSONObject(buildJsonFromChatBean(chatBean)));
                                        }
                                        jsonObject.put("topic_replay", jsonArray);
                                    }
                                    map.put(KEY_TOPIC_DETAIL, jsonObject.toString());
                                    methodChannel.invokeMethod(_KUAIDA_ON_LOAD_TOPIC_SUCCESS, map);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                result.success(getDefaultMap(true));
                            }

                            @Override
                            public void onFailed(String s) {
                                Map<String, String> map = new HashMap<>();
                                map.put(KEY_ERROR_MSG, s);
                                methodChannel.invokeMethod(_KUAIDA_ON_LOAD_TOPIC_FAILED, map);
                                result.success(getDefaultMap(true));
                            }
                        });
                        break;
                    case KUAIDA_GET_USER_INFO:
                        ImUser imUser = ImHelper.getInstance().getUser();
                        map.put(KEY_IM_USER, new Gson().toJson(imUser));
                        result.success(map);
                        break;
                    case KUAIDA_IS_CONNECTED:
                        map.put(KEY_IS_CONNECTED, ImHelper.getInstance().isConnected());
                        result.success(map);
                        break;
                    case KUAIDA_CHECK_INIT:
                        // Kuaida counts as initialised when the stored user's initKuaida flag is
                        // non-zero; only then is the notifier installed via initReceive.
                        boolean init = false;
                        if (userInfoHelper.getUserInfo().getInitKuaida() != 0) {
                            init = true;
                        }
                        if (notifyUtils == null) {
                            notifyUtils = AppUtils.getAppComponent(app).notifyUtils();
                        }
                        if (init) {
                            initReceive(notifyUtils);
                        }
                        map.put(KEY_INIT, init);
                        result.success(map);
                        break;
                    case KUAIDA_SET_CHAT_ID:
                        // The chat id is read from the topicId argument, and the chat-id getter
                        // below returns it under the same key.
                        String chatId = call.argument(KEY_TOPIC_ID);
                        ImHelper.getInstance().setChatNowId(chatId);
                        result.success(getDefaultMap(true));
                        break;
                    case KUAIDA_INIT:
                        // A zero flag starts an IM login and replies init=false immediately,
                        // without waiting for the login; any other value replies init=true without
                        // logging in.
                        if (userInfoHelper.getUserInfo().getInitKuaida() == 0) {
                            initKuaiDaInfo(userInfoHelper.getAccess_token(),
                                    userInfoHelper.getUserInfo().getAvatar(),
                                    userInfoHelper.getUserInfo().getNickName(),
                                    userInfoHelper.getUserInfo().getGender(),
                                    userInfoHelper.getUserInfo().getEmail());
                            map.put(KEY_INIT, false);
                            result.success(map);
                        } else {
                            map.put(KEY_INIT, true);
                            result.success(map);
                        }
                        break;
                    case KUAIDA_GET_CHAT_ID:
                        map.put(KEY_TOPIC_ID, ImHelper.getInstance().getChatNowId());
                        result.success(map);
                        break;
                    case KUAIDA_IS_LOGIN:
                        map.put(KEY_IS_LOGIN, ImHelper.getInstance().isLogin());
                        result.success(map);
                        break;
                    case KUAIDA_SEND_MSG:
                        String chatBeanJson = call.argument(KEY_CHAT_BEAN);
                        // The Flutter JSON is turned back into a ChatBean; send results arrive
                        // later through the OnSendChatMsgListener events, not through this reply.
                        ChatBean chatBean = buildChatBeanFromJson(chatBeanJson);
                        ImHelper.getInstance().sendChatMsg(chatBean);
                        result.success(getDefaultMap(true));
                        break;
                    case KUAIDA_RECALL_MESSAGE:
                        String chatBeanJson1 = call.argument(KEY_CHAT_BEAN);
                        ImHelper.getInstance().recallMsg(buildChatBeanFromJson(chatBeanJson1));
                        result.success(getDefaultMap(true));
                        break;
                }
            }
        };

        methodChannel.setMethodCallHandler(handler);
    }

    /**
     * Builds the {result: value} map used as the plain acknowledgement reply.
     */
    private Map<String, Object> getDefaultMap(boolean result) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_RESULT, result);
        return map;
    }

    /**
     * Gson fills the bean first, then fields read from the JSON by the keys fromId, toId, msgId,
     * status and file_info are set explicitly over the Gson values.
     */
    private ChatBean buildChatBeanFromJson(String json) {
        ChatBean chatBean = new Gson().fromJson(json, ChatBean.class);
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject fileInfoObject = jsonObject.optJSONObject("file_info");
            // file_info is rebuilt from the whole message JSON by buildFileInfoFromJson, which
            // picks out its nested object.
            if (fileInfoObject != null) {
                ChatBean.FileInfo fileInfo = buildFileInfoFromJson(json);
                chatBean.setFile_info(fileInfo);
            }
            // optInt and optString yield 0 and an empty string for absent keys; e.g.
            // {"fromId":5,"msgId":"a"} gives fromId 5, toId 0, msgId "a", status 0.
            chatBean.setFromId(jsonObject.optInt("fromId"));
            chatBean.setToId(jsonObject.optInt("toId"));
            chatBean.setMsgId(jsonObject.optString("msgId"));
            chatBean.setStatus(jsonObject.optInt("status"));
        } catch (JSONException e) {
            // A JSON error leaves the Gson result with whichever overrides were applied before the
            // failure.
            e.printStackTrace();
        }
        return chatBean;
    }

    /**
     * Serialises a bean for Flutter, adding msgId and status plus from_id and to_id (snake_case,
     * unlike the camelCase keys buildChatBeanFromJson reads) so these keys are present whatever
     * Gson produced.
     */
    private String buildJsonFromChatBean(ChatBean chatBean) {
        try {
            // The cast assumes the bean serialises to a JSON object; any exception in this method
            // is caught below and null is returned, which callers put into their maps as is.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(chatBean);
            jsonObject.addProperty("msgId", chatBean.getMsgId());
            jsonObject.addProperty("status", chatBean.getStatus());
            jsonObject.addProperty("from_id", chatBean.getFromId());
            jsonObject.addProperty("to_id", chatBean.getToId());
            // File extras are added only when Gson emitted a non-null file_info; its url property
            // is overwritten with the bean's file_json value.
            if (jsonObject.has("file_info") && !jsonObject.get("file_info").isJsonNull()) {
                JsonObject fileInfo = jsonObject.getAsJsonObject("file_info");
                if (fileInfo != null) {
                    fileInfo.addProperty("localPath", chatBean.getFile_info().getLocalPath());
                    fileInfo.addProperty("status", chatBean.getFile_info().getStatus());
                    fileInfo.addProperty("url", chatBean.getFile_json());
                }
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the entire message JSON, not the nested object, and returns null when there is no
     * file_info object or the JSON fails to parse.
     */
    private ChatBean.FileInfo buildFileInfoFromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject fileInfoObject = jsonObject.optJSONObject("file_info");
            if (fileInfoObject != null) {
                ChatBean.FileInfo fileInfo = new ChatBean.FileInfo();
                fileInfo.setLocalPath(fileInfoObject.optString("localPath"));
                fileInfo.setOriginal_file_name(fileInfoObject.optString("original_file_name"));
                fileInfo.set_id(fileInfoObject.optString("_id"));
                fileInfo.setUrl(fileInfoObject.optString("url"));
                // Missing fields become empty strings or 0, so a file entry without file_size
                // reads as size 0.
                fileInfo.setFile_size(fileInfoObject.optLong("file_size"));
                fileInfo.setStatus(fileInfoObject.optInt("status"));
                return fileInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns early when ImHelper is already logged in, so repeated init calls do not log in
     * twice.
     */
    public void initKuaiDaInfo(String token, String portrait, String nickName, int gender, String email) {
        if (ImHelper.getInstance().isLogin()) {
            return;
        }
        UserInfoHelper userInfoHelper = AppUtils.getAppComponent(mContext).getUserInfoHelper();
        SaveBaseUserInfo baseUserInfo = userInfoHelper.getUserInfo();
        if (baseUserInfo == null) {
            return;
        }
        // The token and profile used for login always come from the stored user info; the values
        // passed as arguments are replaced before use.
        String access_token = baseUserInfo.getAccess_token();
        portrait = baseUserInfo.getAvatar();
        nickName = baseUserInfo.getNickName();
        gender = baseUserInfo.getGender();
        email = baseUserInfo.getEmail();
        // Login is attempted only with a non-empty token; null is passed as the login listener, so
        // the outcome is not reported back here.
        if (!TextUtils.isEmpty(access_token)) {
            ImHelper.getInstance().loginIm(new ImUser(access_token, gender, portrait, nickName, email), null);

        }
    }

    /**
     * Installs a DefaultNotify for the current user only when the user id differs from the
     * recorded one; e.g. record -1 and user 42 installs it and records 42, and a second call for
     * 42 does nothing.
     */
    public void initReceive(NotifyUtils notifyUtils) {
        LogUtils.e("notifyChatMsg=" + "initReceive");
        int user_id = AppUtils.getAppComponent(mContext).getUserInfoHelper().getUser_id();
        if (user_id_record != user_id) {
            user_id_record = user_id;
            ImHelper.getInstance().setNotify(new DefaultNotify(notifyUtils, user_id));
        }

    }


    /**
     * Clearing instance lets getInstance build a new object whose constructor registers listeners
     * again.
     */
    public void destroy() {
        removeImHelperListener();
        instance = null;
    }
}
