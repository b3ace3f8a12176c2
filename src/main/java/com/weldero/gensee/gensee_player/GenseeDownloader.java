/*
 * Bridges the Gensee on-demand download SDK to Flutter through a method channel and an event
 * channel named from GenseePlayerPlugin.channelName. A "download" call builds an InitParam from
 * the Dart map and asks VodSite to resolve the recording. The SDK then calls onVodObject, which
 * starts VodDownLoader on the returned id. Download and lookup callbacks from the SDK become maps
 * tagged with an "event" key and are posted on the main thread to the current event sink. One
 * instance exists until release clears the static reference and detaches both channels.
 */
package com.weldero.gensee.gensee_player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.vod.VodSite;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/// 点播下载引擎
public class GenseeDownloader implements MethodChannel.MethodCallHandler,
        VodDownLoader.OnDownloadListener, VodSite.OnVodListener {
    private static final String TAG = "GenseeDownloader";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile GenseeDownloader genseeDownloader;

    private final VodDownLoader vodDownLoader;
    private final VodSite vodSite;

    private MethodChannel playerMethodChannel;
    private EventChannel playerEventChannel;
    /**
     * Set by onListen and cleared by onCancel; while it is null, handleEvent drops events.
     */
    private EventChannel.EventSink playerEventSink;


    /**
     * The SDK is configured and initialised before VodSite and VodDownLoader are created, and the
     * channels are opened last, so no Dart call can reach a half-built object; creationParams must
     * hold downloadPath as a String.
     */
    private GenseeDownloader(Context context, BinaryMessenger binaryMessenger, Map<String, Object> creationParams) {
        GenseeConfig.isNeedChatMsg = true;
        VodSite.init(context, null);
        vodSite = new VodSite(context);
        vodDownLoader = VodDownLoader.instance(context, this, (String) creationParams.get("downloadPath"));
        vodDownLoader.setAutoDownloadNext(false); // 不自动下载后面的点播
        vodSite.setVodListener(this);
        initMethodsAndEvent(binaryMessenger);
    }

    /**
     * Later calls return the existing instance and ignore their arguments, including a different
     * downloadPath, until release resets the static field.
     */
    public static GenseeDownloader getInstance(Context context, BinaryMessenger binaryMessenger, Map<String, Object> creationParams) {
        if (genseeDownloader == null) {
            synchronized (GenseeDownloader.class) {
                if (genseeDownloader == null) {
                    genseeDownloader = new GenseeDownloader(context, binaryMessenger, creationParams);
                }
            }
        }

        return genseeDownloader;
    }


    private void initMethodsAndEvent(BinaryMessenger binaryMessenger) {
        playerMethodChannel = new MethodChannel(binaryMessenger, getDownloadMethodName());
        playerMethodChannel.setMethodCallHandler(this);

        playerEventChannel = new EventChannel(binaryMessenger, getDownloadStreamName());

        playerEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                playerEventSink = eventSink;

            }

            @Override
            public void onCancel(Object o) {
                playerEventSink = null;
            }
        });


    }


    private String getDownloadMethodName() {
        return GenseePlayerPlugin.channelName + "/download";
    }

    private String getDownloadStreamName() {
        return GenseePlayerPlugin.channelName + "/event/download";
    }


    /**
     * Values are read by key from the Dart map. userId may be any type whose toString is a whole
     * number, so Integer 42 and String "42" both become 42L. A missing userId throws
     * NullPointerException, which onMethodCall answers with false.
     */
    private InitParam createInitParams(Map<String, Object> paramMap) {
        final InitParam param = new InitParam();
        param.setDownload(true);
        param.setDomain((String) paramMap.get("domain"));
        param.setLiveId((String) paramMap.get("vodId"));
        param.setVodPwd("");
        param.setServiceType(ServiceType.WEBCAST);
        param.setDownload(true);
        param.setLoginAccount("");
        param.setLoginPwd("");
        param.setNickName((String) paramMap.get("nickname"));
        param.setK((String) paramMap.get("k"));
        param.setUserId(Long.valueOf(paramMap.get("userId").toString()));
        return param;

    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {

            // Returning true only means the request reached the SDK; progress and failures arrive
            // later as events, and any exception, such as a missing argument, is answered with
            // false rather than an error.
            switch (call.method) {
                case "download":
                    Map<String, Object> paramMap = call.argument("param");
                    // getVodObject resolves asynchronously, and the download itself starts in
                    // onVodObject.
                    vodSite.getVodObject(createInitParams(paramMap));
                    vodSite.getVodDetail((String) paramMap.get("vodId"));
                    result.success(true);
                    break;
                case "downloadDelete":
                    // vodId is cast to a List here, while downloadStop expects a single id String.
                    vodDownLoader.delete((List) call.argument("vodId"));
                    result.success(true);
                    break;
                case "downloadStop":
                    vodDownLoader.stop((String) call.argument("vodId"));
                    result.success(true);
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.success(false);
        }
    }


    /**
     * Adds the event name to the caller's map in place and posts delivery to the main looper,
     * where Flutter channel messages must be sent. The sink is read again inside the task because
     * onCancel may clear it before the task runs.
     */
    private void handleEvent(String eventName, Map<String, Object> map) {
        if (playerEventSink != null) {
            map.put("event", eventName);
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(() -> {
                EventChannel.EventSink sink = playerEventSink;
                if (sink != null) {
                    sink.success(map);
                }
            });
        }
    }

    /**
     * Called by GenseePlayerPlugin; clearing the static field makes the next getInstance build a
     * new instance with fresh arguments.
     */
    void release() {
        playerMethodChannel.setMethodCallHandler(null);
        playerEventChannel.setStreamHandler(null);
        playerEventChannel = null;
        playerMethodChannel = null;
        vodDownLoader.release();
        genseeDownloader = null;

    }

    @Override
    public void onDLFinish(String s, String s1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        params.put("localPath", s1);
        handleEvent("onDLFinish", params);
    }

    @Override
    public void onDLPrepare(String s) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        handleEvent("onDLPrepare", params);
    }

    @Override
    public void onDLPosition(String s, int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        params.put("position", i);
        handleEvent("onDLPosition", params);
    }

    @Override
    public void onDLStart(String s) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        handleEvent("onDLStart", params);
    }

    @Override
    public void onDLStop(String s) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        handleEvent("onDLStop", params);
    }

    @Override
    public void onDLError(String s, int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        params.put("errCode", i);
        handleEvent("onDLError", params);
    }

    /**
     * The three longs are forwarded in order as startTime, storage and duration.
     */
    @Override
    public void onRecordInfo(String s, long l, long l1, long l2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vodId", s);
        params.put("startTime", l);
        params.put("storage", l1);
        params.put("duration", l2);
        handleEvent("onRecordInfo", params);
    }

    /**
     * This callback and the chat and question history callbacks below send no event.
     */
    @Override
    public void onVodDetail(VodObject vodObject) {

    }

    @Override
    public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {

    }

    @Override
    public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {

    }

    /**
     * Lookup failures from VodSite go out as onRequestError, which keeps them apart from download
     * failures that arrive as onDLError.
     */
    @Override
    public void onVodErr(int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("errCode", i);
        handleEvent("onRequestError", params);
    }

    /**
     * Second half of a "download" call: the SDK's id goes to VodDownLoader, and its progress comes
     * back through the onDL callbacks above.
     */
    @Override
    public void onVodObject(String webcastId) {
        Log.e("ktkt","onVodObject-download");
        vodDownLoader.download(webcastId);
    }
}
