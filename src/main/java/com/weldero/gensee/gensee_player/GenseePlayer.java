/*
 * Connects a Flutter plugin to a live-broadcast or on-demand video SDK, with one player per
 * instance and the mode fixed by the type code in the constructor params (1 live, 2 on-demand).
 * Dart calls arrive on a MethodChannel and onMethodCall routes them to prepare, play, pause, seek,
 * speed, chat, Q&A and network actions. SDK callbacks from the live Player, VodSite and the
 * on-demand play listener are packed into maps and pushed to Dart by handleEvent over an
 * EventChannel, delivered on the main thread. The constructor must run first, then prepare, which
 * stores the params that onVodObject and the delayed local-playback timer read later. release
 * tears down the timer, channels and player, and most methods switch on genseeType and do nothing
 * for a type they don't handle.
 */
package com.weldero.gensee.gensee_player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.MedalPraiseResult;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.QAMsg;
import com.gensee.entity.RewardResult;
import com.gensee.entity.VodObject;
import com.gensee.media.GSOLPlayer;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.OnQaListener;
import com.gensee.player.Player;
import com.gensee.player.VideoRate;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerGroup;
import com.google.gson.Gson;
import com.weldero.gensee.gensee_player.utils.TimerUtils;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 直播、点播处理类
 */
public class GenseePlayer implements MethodChannel.MethodCallHandler, VodSite.OnVodListener, OnPlayListener, OnQaListener, OnVoteListener {
    /** 直播(1) or 点播(2) */
    private final int genseeType;

    /** 点播id */
    private String vodId = "";


    /** 上下文 */
    private Context context;

    /** 视频显示控件 */
    private GSVideoView gsVideoView;

    /** 直播 */
    private Player player;


    /** 点播 */
    private VODPlayer mVodPlayer;
    /** 获取点播信息 */
    private VodSite vodSite;
    /**
     * Handle to the pending local-playback countdown. Each new subscription disposes the previous
     * one first, so at most one countdown is live at a time, and release disposes whatever is
     * left.
     */
    private Disposable disposableTime1;
    /**
     * Params from the latest prepare call. The timer callbacks and onVodObject read
     * isPlayBackLocal and vodLocalPath from it, so prepare must have run before any of those fire.
     */
    private Map<String, Object> initParamRecord;


    /**
     * Both channels use the fixed names from getPlayerMethodName and getPlayerStreamName, and
     * release sets them to null.
     */
    private MethodChannel playerMethodChannel;
    private EventChannel playerEventChannel;
    /**
     * Set while Dart listens on the event stream and cleared on cancel. handleEvent drops events
     * while it is null, so events sent before Dart starts listening are lost.
     */
    private EventChannel.EventSink playerEventSink;

    /**
     * params must hold an int under type, because the cast unboxes and a missing key throws. vodId
     * may be absent, which leaves the field null. The channels are registered before init builds
     * the SDK objects.
     */
    public GenseePlayer(Context context, BinaryMessenger messenger, Map<String, Object> params) {
        this.genseeType = (int) params.get("type");
        // This id is replaced in onVodObject by the id the site returns, which is then used for
        // history, detail and online playback.
        this.vodId = (String) params.get("vodId");
        initMethodsAndEvent(messenger);
        init(context);
        this.context = context;
    }


    private void initMethodsAndEvent(BinaryMessenger messenger) {
        // Method calls from Dart are handled by this object's onMethodCall until release removes
        // the handler.
        playerMethodChannel = new MethodChannel(messenger, getPlayerMethodName());
        playerMethodChannel.setMethodCallHandler(this);
        playerEventChannel = new EventChannel(messenger, getPlayerStreamName());
        // The sink is kept in a field so the SDK callbacks, which run outside this handler, can
        // push events through handleEvent.
        playerEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                playerEventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                playerEventSink = null;
            }
        });
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Each named case ends with result.success, and unknown methods get notImplemented. Only
        // sendQa and sendChat catch exceptions, so a failure in another branch reaches Flutter as
        // an error instead of a result.
        switch (call.method) {
            case "seekTo": {
                // position is unboxed when passed to seekTo(int), so Dart must send it. Live mode
                // always answers false.
                Integer position = call.argument("position");
                result.success(seekTo(position));
                break;
            }
            case "sendQa": {
                String entity = call.argument("entity");
                boolean isSuccess = false;
                try {
                    // entity is a JSON string parsed into the SDK's QAMsg. Only its question text
                    // goes to the player, under a freshly generated random id.
                    QAMsg qaMsg = new Gson().fromJson(entity, QAMsg.class);
                    String questId = UUID.randomUUID().toString();
                    isSuccess = player.question(questId, qaMsg.getQuestion());
                    // On success the question is echoed to Dart at once as an onGetQa event, with
                    // the same keys onQa uses, the answer fields null and isCancel false. The
                    // asker's own question then has the same shape as questions reported by onQa.
                    if (isSuccess) {
                        Map<String, Object> dataWrapper = new HashMap<String, Object>();
                        dataWrapper.put("dataType", "onGetQa");

                        Map<String, Object> data = new HashMap<String, Object>();
                        data.put("questId", questId);
                        // The current time in milliseconds is divided by 1000 to give whole
                        // seconds, then turned into an Integer through a string. For example,
                        // 5,432 ms gives 5.
                        data.put("questTimgstamp", Integer.valueOf(String.valueOf((new Date().getTime() / 1000))));
                        data.put("questOwnerName", qaMsg.getQuestOwnerName());
                        data.put("questOwnerId", qaMsg.getQuestOwnerId());
                        data.put("question", qaMsg.getQuestion());
                        data.put("answerOwner", null);
                        data.put("answerId", null);
                        data.put("answerTimestamp", null);
                        data.put("answer", null);
                        data.put("isCancel", false);

                        dataWrapper.put("data", new Gson().toJson(data));
                        handleEvent("data", dataWrapper);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.success(isSuccess);
                break;
            }
            case "prepare": {
                // The whole argument map is passed on and kept by prepare as initParamRecord.
                Map<String, Object> params = (Map<String, Object>) call.arguments;
                // This uses the stored context, so it only works between the constructor and
                // release, which sets context to null.
                this.prepare(context, params);
                result.success(null);
                break;
            }
            case "play": {
                this.play();
                result.success(null);
                break;
            }
            case "pause": {
                this.pause();
                result.success(null);
                break;
            }
            case "changeNetwork": {
                String networkCode = call.argument("networkCode");
                // An empty or missing code skips the switch but still answers success. The outcome
                // of setIdcId is never returned to Dart; a failure shows only as a toast.
                if (!TextUtils.isEmpty(networkCode)) {
                    player.setIdcId(networkCode, new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean isSuccess, int id, String desc) {
                            Log.i(getClass().getName(), "onTaskRet: setIdcId " + (isSuccess ? "success" : "fail"));
                            // The toast text means that switching the line failed.
                            if (!isSuccess)
                                Toast.makeText(context, "切换线路失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                result.success(null);
                break;
            }
            case "audioSet": {
                if (player != null) {
                    // isClose is cast to boolean, so Dart must send it. In on-demand mode player
                    // is null and the call does nothing.
                    player.audioSet((boolean) call.argument("isClose"));
                }
                result.success(null);
                break;
            }
            case "sendChat": {
                String entity = call.argument("entity");
                try {
                    // The parsed message gets a fresh random id before sending. On success the
                    // callback echoes that same object to Dart as a chatPublic event, in the same
                    // shape as received public chat.
                    ChatMsg chatMsg = new Gson().fromJson(entity, ChatMsg.class);
                    chatMsg.setId(UUID.randomUUID().toString());
                    player.chatToPublic(chatMsg, new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean isSuccess, int id, String desc) {
                            if (isSuccess) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("dataType", "chatPublic");
                                map.put("data", new Gson().toJson(chatMsg));

                                handleEvent("data", map);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This answers null right away, before the send completes. Success is visible to
                // Dart only as the chatPublic event, and failure is not reported.
                result.success(null);
                break;
            }
            case "setSpeed":
                // speed is unboxed into an int code, which setSpeed maps to a PlaySpeed value.
                int speed = call.argument("speed");
                this.setSpeed(speed);
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }


    /**
     * Adds the event name under the key event in the caller's map, then posts delivery to the main
     * looper, so the sink is called on the main thread whatever thread the callback ran on. The
     * sink is checked again inside the Runnable because onCancel can clear it after the post.
     */
    private void handleEvent(final String event, Map<String, Object> eventData) {
        Log.i("gensee", "handleEvent=" + event);
        Log.i("gensee", "extra=" + eventData);
        if (playerEventSink != null) {
            final Map<String, Object> extra = eventData;
            // This changes the map passed in. Every caller builds a new map for each event, so no
            // map is shared between events.
            extra.put("event", event);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerEventSink != null)
                        playerEventSink.success(extra);
                }
            });
        }
    }

    /**
     * Builds only the SDK objects for the chosen type: player for live, or vodSite and mVodPlayer
     * for on-demand, leaving the others null. Any other type code builds nothing.
     */
    private void init(Context context) {
        switch (genseeType) {
            case 1: {
                // 直播
                player = new Player();
                break;
            }
            case 2: {
                // 点播
                GenseeConfig.isNeedChatMsg = true;
                VodSite.init(context, null);
                vodSite = new VodSite(context);
                mVodPlayer = new VODPlayer();
                break;
            }
        }
    }

    /**
     * Live mode has no play control here. On-demand maps play to resume; playback itself is
     * started by setVodPlayerListener.
     */
    public void play() {
        switch (genseeType) {
            case 1: {
                // 直播
                break;
            }
            case 2: {
                // 点播
                if (mVodPlayer != null) {
                    mVodPlayer.resume();
                }
                break;
            }
        }
    }

    /**
     * Live mode has no pause control here. On-demand pauses the VOD player if it still exists.
     */
    public void pause() {
        switch (genseeType) {
            case 1: {
                // 直播
                break;
            }
            case 2: {
                // 点播
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                break;
            }
        }
    }

    /**
     * Returns the VOD player's own result. It returns false in live mode, for an unknown type, and
     * after release has set mVodPlayer to null.
     */
    public boolean seekTo(int position) {
        switch (genseeType) {
            case 1: {
                // 直播
                break;
            }
            case 2: {
                // 点播
                if (mVodPlayer != null) {
                    return mVodPlayer.seekTo(position);
                }
                break;
            }
        }
        return false;
    }

    /**
     * Codes 1, 2 and 3 select SPEED_125, SPEED_150 and SPEED_200. Any other value, including 0,
     * keeps SPEED_NORMAL; for example speed 2 gives SPEED_150 and speed 7 gives normal speed.
     */
    public void setSpeed(int speed) {
        switch (genseeType) {
            case 1: {
                // 直播
                break;
            }
            case 2: {
                // 点播
                if (mVodPlayer != null) {
                    PlaySpeed playSpeed = PlaySpeed.SPEED_NORMAL;
                    switch (speed) {
                        case 1:
                            playSpeed = PlaySpeed.SPEED_125;
                            break;
                        case 2:
                            playSpeed = PlaySpeed.SPEED_150;
                            break;
                        case 3:
                            playSpeed = PlaySpeed.SPEED_200;
                            break;
                    }
                    // The outcome is only logged and never reported to Dart, which has already
                    // been answered.
                    mVodPlayer.setSpeed(playSpeed, new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean b, int i, String s) {
                            Log.i(getClass().getName(), "onTaskRet: speed " + (b ? "success" : "fail"));
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * 创建连接所需要的参数
     */
    private InitParam createInitParams(Map<String, Object> record) {
        // Both types read domain, nickname, k and userId. Live also reads liveId, and on-demand
        // reads vodId and isDownload. The join password, the on-demand password and the login
        // account and password are always empty strings, and both types use ServiceType.WEBCAST.
        InitParam initParam = new InitParam();
        // 服务器域名
        initParam.setDomain((String) record.get("domain"));
        switch (genseeType) {
            case 1: {
                // 直播编号
                initParam.setNumber((String) record.get("liveId"));
                // 加入码
                initParam.setJoinPwd("");
                initParam.setServiceType(ServiceType.WEBCAST);
                break;
            }
            case 2: {
                // 点播编号
                initParam.setLiveId((String) record.get("vodId"));
                // 点播口令
                initParam.setVodPwd("");
                initParam.setServiceType(ServiceType.WEBCAST);

                // 是否需要先下载到本地
                initParam.setDownload((Boolean) record.get("isDownload"));
                break;
            }
        }

        // 用户账号
        initParam.setLoginAccount("");
        // 用户密码
        initParam.setLoginPwd("");
        // 别名
        initParam.setNickName((String) record.get("nickname"));
        // 动态验证码
        initParam.setK((String) record.get("k"));

        // userId may arrive as any type whose toString is a whole number. For example, both
        // Integer 42 and String "42" become 42L. A missing userId throws a NullPointerException.
        initParam.setUserId(Long.valueOf(record.get("userId").toString()));
        return initParam;
    }

    /**
     * 绑定视频显示控件
     */
    public void bindGSVideoView(GSVideoView gsVideoView) {
        // The view is kept so that onVideoBegin and onVideoEnd can reset it, then handed to the
        // player for the current type. For on-demand, this must be called before release, which
        // nulls mVodPlayer.
        this.gsVideoView = gsVideoView;
        switch (genseeType) {
            case 1: {
                player.setGSVideoView(gsVideoView);
                break;
            }
            case 2: {
                mVodPlayer.setGSVideoView(gsVideoView);
                break;
            }
        }
    }

    /**
     * 绑定文档显示控件
     */
    public void bindGSDocViewGx(GSDocViewGx docViewGx) {
        // Like bindGSVideoView, this passes the document view to whichever player init created for
        // the type.
        switch (genseeType) {
            case 1: {
                player.setGSDocViewGx(docViewGx);
                break;
            }
            case 2: {
                mVodPlayer.setGSDocViewGx(docViewGx);
                break;
            }
        }
    }


    public void prepare(final Context context, Map<String, Object> params) {
        // Stored first, because later callbacks (onVodObject and the countdown's onNext) read from
        // this map, not from the argument.
        initParamRecord = params;
        switch (genseeType) {
            case 1: {
                // 直播
                player.setOnQaListener(this);
                player.setOnVoteListener(this);

                /** 设置收到公聊的监听 */
                player.setOnChatListener(new OnChatListener() {

                    @Override
                    public void onChatcensor(String type, String id) {
                        // A moderated chat message is reported as chatDelete, with its type and id
                        // as a JSON string.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("dataType", "chatDelete");

                        Map<String, Object> data = new HashMap<String, Object>();
                        data.put("type", type);
                        data.put("id", id);

                        map.put("data", new Gson().toJson(data));

                        handleEvent("data", map);
                    }

                    /**
                     * 收到公聊消息
                     * @param msg 消息对象
                     */
                    @Override
                    public void onChatWithPublic(ChatMsg msg) {
                        // A null message is ignored; any other message is sent as JSON under
                        // chatPublic, the same dataType that sendChat uses for its echo.
                        if (msg != null) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("dataType", "chatPublic");
                            map.put("data", new Gson().toJson(msg));
                            handleEvent("data", map);
                        }
                    }

                    /** 收到私聊消息 */
                    @Override
                    public void onChatWithPerson(ChatMsg msg) {
                    }

                    @Override
                    public void onMute(boolean isMute) {
                        // The user's own chat mute state is sent as a bare boolean, not as JSON.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("dataType", "chatPublicOnMuteChange");
                        map.put("data", isMute);

                        handleEvent("data", map);
                    }

                    /** 全体禁言 */
                    @Override
                    public void onRoomMute(boolean isOn) {
                        // Room-wide chat mute uses chatPublicOnRoomMuteChange, which differs from
                        // the qaOnRoomMuteChange sent by the Q&A onRoomMute below, so Dart can
                        // tell the two apart.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("dataType", "chatPublicOnRoomMuteChange");
                        map.put("data", isOn);

                        handleEvent("data", map);
                    }

                    /** 发布 */
                    @Override
                    public void onPublish(boolean isOn) {
                    }

                    @Override
                    public void onStuPriChat(boolean b) {

                    }

                    @Override
                    public void onReconnection() {

                    }
                });
                /** 加入直播 */
                player.join(context, createInitParams(params), this);
                // 设置默认的视频码率
                player.switchRate(VideoRate.RATE_NORMAL, null);
                break;
            }
            // On-demand: vodSite reports to onVodObject, onVodDetail and onVodErr. If
            // isPlayBackLocal is true, the site lookup is skipped and vodLocalPath plays when a
            // TimerUtils countdown of 1500 emits; otherwise getVodObject starts the chain that
            // continues in onVodObject. isPlayBackLocal is unboxed, so it must be present.
            case 2: {
                // 点播
                /** 设置获取点播信息的监听器 */
                vodSite.setVodListener(this);
                // 是否使用本地视频
                if ((boolean) params.get("isPlayBackLocal")) {
                    // 播放本地文件
                    TimerUtils.timerCountdown(1500, new TimerUtils.ITimerUtils() {
                        // Any countdown still pending from an earlier prepare or onVodObject is
                        // disposed before the new one is stored.
                        @Override
                        public void onSubscribe(Disposable d) {
                            // 先解除定时器
                            if (disposableTime1 != null && !disposableTime1.isDisposed()) {
                                disposableTime1.dispose();
                            }
                            disposableTime1 = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // The path is read from initParamRecord when the countdown fires, not
                            // when it was scheduled, so the latest prepare decides which file
                            // plays.
                            setVodPlayerListener((String) initParamRecord.get("vodLocalPath"));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // Only the online path calls the site here; on success, playback continues in
                    // onVodObject.
                    vodSite.getVodObject(createInitParams(params));
                }
                break;
            }
        }
    }

    /**
     * The timer is disposed first so a pending countdown cannot start playback, then the channels
     * are detached, then the SDK player is freed. context is cleared last because player.release
     * still needs it.
     */
    void release() {
        // 解除定时器
        if (disposableTime1 != null && !disposableTime1.isDisposed()) {
            disposableTime1.dispose();
        }
        playerMethodChannel.setMethodCallHandler(null);
        playerEventChannel.setStreamHandler(null);

        playerEventChannel = null;
        playerMethodChannel = null;

        gsVideoView = null;
        switch (genseeType) {
            case 1: {
                // 直播
                if (player != null)
                    player.release(context);
                break;
            }
            case 2: {
                // 点播
                if (mVodPlayer != null) {
                    // The player is stopped before release, and the field is nulled so later play,
                    // pause, seekTo and setSpeed calls skip it.
                    mVodPlayer.stop();
                    mVodPlayer.release();
                    mVodPlayer = null;
                }
                break;
            }
        }

        // After this, prepare and the failure toast in changeNetwork have no context to use.
        context = null;
    }

    /** 处理GSOLPlayer播放相关的逻辑 */
    private void setVodPlayerListener(String serviceId) {
        // The same method plays either a local file path or an online vod id. Speed is reset to
        // normal before each play, so a speed chosen earlier does not carry over.
        mVodPlayer.setSpeed(PlaySpeed.SPEED_NORMAL, null);
        mVodPlayer.play(serviceId, new GSOLPlayer.OnOLPlayListener() {

            @Override
            public void onVideoEnd() {
            }

            /** 缓存状态，正在缓存为true，否则为false */
            @Override
            public void onCaching(boolean start) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("isCaching", start);
                handleEvent("video_caching", map);
            }

            /** 初始化 */
            @Override
            public void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos) {
                // Sends three events in this order: prepared with the duration, a docInfo data
                // event with the document list as JSON, then video_start.
                HashMap<String, Object> map = new HashMap<String, Object>();
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map.put("duration", duration);
                map2.put("dataType", "docInfo");
                map2.put("data", new Gson().toJson(docInfos));
                handleEvent("prepared", map);
                handleEvent("data", map2);

                HashMap<String, Object> map3 = new HashMap<String, Object>();
                handleEvent("video_start", map3);
            }

            /** 视频宽、高 */
            @Override
            public void onVideoSize(int position, int width, int height) {
                // Only width and height are forwarded; position is not.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("width", width);
                map.put("height", height);
                handleEvent("video_size", map);
            }

            @Override
            public void onVideoStart() {
                // An empty map is sent, so Dart receives only the event key.
                HashMap<String, Object> map = new HashMap<String, Object>();
                handleEvent("video_start", map);
            }

            /** 停止播放 */
            @Override
            public void onPlayStop() {
                // Stop, pause and errors are only logged and produce no event for Dart.
                Log.d(getClass().getName(), "onPlay: stop");
            }

            @Override
            public void onRecordInfo(long l, long l1, long l2) {

            }

            @Override
            public void onPageSize(int i, int i1, int i2) {

            }

            /**
             * 播放错误
             * @param id 错误码
             */
            @Override
            public void onError(int id) {
                Log.d(getClass().getName(), "onPlayErr: " + id);

            }

            @Override
            public void onPlayPause() {
                Log.d(getClass().getName(), "onPlay: pause");
            }

            @Override
            public void onPlayResume() {
                // A resume also sends video_start, just as onInit and onVideoStart do, so Dart
                // gets that event at the first start and after every resume.
                HashMap<String, Object> map = new HashMap<String, Object>();
                handleEvent("video_start", map);
            }

            @Override
            public void onSeek(int time) {
                // Each seek produces two events: seek_complete with the position, then a data
                // event of type seekComplete with the same value.
                HashMap<String, Object> map = new HashMap<String, Object>();
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map.put("position", time);
                map2.put("dataType", "seekComplete");
                map2.put("data", time);
                handleEvent("seek_complete", map);
                handleEvent("data", map2);
            }

            /**
             * 播放位置改变会回调该接口
             * @param time 当前播放位置
             */
            @Override
            public void onPosition(int time) {
                // The current playback position goes under the key duration in a video_duration
                // event. The total length comes only from the prepared event sent by onInit.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("duration", time);
                handleEvent("video_duration", map);
            }

            @Override
            public void onAudioLevel(int level) {

            }

            @Override
            public void onChat(List<ChatMsg> chats) {
                // An empty list sends nothing; a non-empty list is sent as JSON under chatHistory.
                if (!chats.isEmpty()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("dataType", "chatHistory");
                    map.put("data", new Gson().toJson(chats));

                    handleEvent("data", map);
                }
            }

            @Override
            public void onChatCensor(String type, String id) {

            }

            @Override
            public void onDocInfo(List<DocInfo> docInfos) {
                // This uses the same docInfo dataType as onInit, so later document updates replace
                // the earlier list on the Dart side in the same way.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("dataType", "docInfo");
                map.put("data", new Gson().toJson(docInfos));

                handleEvent("data", map);
            }

            @Override
            public void onLayoutSet(int viewMode, int layoutMode) {

            }

            @Override
            public void onBroadCastMsg(List<BroadCastMsg> msgs) {

            }
        }, "", false);

    }

    /**
     * 问答历史记录回调
     * @param id    问答id
     * @param qas   问答数组
     * @param count 问答条数
     * @param last  是否最后一页
     */
    @Override
    public void onQaHistory(String id, List<QAMsg> qas, int count, boolean last) {
        // An empty page sends nothing. count and last are not forwarded, and onVodObject requests
        // only page 1.
        if (!qas.isEmpty()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataType", "qaHistory");
            map.put("data", new Gson().toJson(qas));
            handleEvent("data", map);
        }
    }

    /**
     * 获取点播信息相关错误信息监听
     * @param id 错误码
     */
    @Override
    public void onVodErr(int id) {
        // This uses the same dataType, onVodErr, as onErr does for live play errors, so only the
        // mode tells Dart which source the code came from.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onVodErr");
        map.put("data", id);

        handleEvent("data", map);
    }

    /**
     * 获取点播信息成功回调
     * @param vodObject 点播信息
     */
    @Override
    public void onVodObject(String vodObject) {

        // Only the first page of chat and QA history is requested, for the id returned by the
        // site.
        vodId = vodObject;
        vodSite.getChatHistory(vodId, 1);
        vodSite.getQaHistory(vodId, 1);

        // 是否使用本地视频
        if ((boolean) initParamRecord.get("isPlayBackLocal")) {
            // 播放本地文件
            TimerUtils.timerCountdown(1500, new TimerUtils.ITimerUtils() {
                // This is the same countdown as in prepare, and it shares disposableTime1, so
                // whichever of the two timers subscribes last cancels the other.
                @Override
                public void onSubscribe(Disposable d) {
                    // 先解除定时器
                    if (disposableTime1 != null && !disposableTime1.isDisposed()) {
                        disposableTime1.dispose();
                    }
                    disposableTime1 = d;
                }

                @Override
                public void onNext(Long aLong) {
                    setVodPlayerListener((String) initParamRecord.get("vodLocalPath"));
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            // Local playback returns here, before getVodDetail, so no vodDetail event is sent for
            // it.
            return;
        }

        // 使用在线视频
        vodSite.getVodDetail(vodId);
        // 播放在线视频
        setVodPlayerListener(vodId);
    }

    @Override
    public void onVodDetail(VodObject vodObject) {
        // Unlike most data events, data here is a nested map, not a JSON string, so Dart receives
        // a map.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "vodDetail");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("startTime", vodObject.getStartTime());
        data.put("storage", vodObject.getStorage());
        data.put("vodId", vodObject.getVodId());

        map.put("data", data);
        handleEvent("data", map);

    }

    /**
     * 用户加入直播回调
     */
    @Override
    public void onJoin(int id) {
        // The join result code is forwarded unchanged under the onJoin dataType.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onJoin");
        map.put("data", id);

        handleEvent("data", map);
    }

    /**
     * 用户退出直播回调
     */
    @Override
    public void onLeave(int id) {
        // The leave reason code is forwarded unchanged under the onLeave dataType.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onLeave");
        map.put("data", id);

        handleEvent("data", map);
    }

    /**
     * 缓存状态，正在缓存为true，否则为false
     */
    @Override
    public void onCaching(boolean isCaching) {
        // This is the live counterpart of the on-demand onCaching in setVodPlayerListener; both
        // send video_caching with isCaching.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("isCaching", isCaching);
        handleEvent("video_caching", map);
    }

    @Override
    public void onErr(int id) {
        // Live play errors are sent under onVodErr, the same dataType that onVodErr uses.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onVodErr");
        map.put("data", id);

        handleEvent("data", map);
    }

    /**
     * 开始加载视频或音频
     */
    @Override
    public void onVideoBegin() {
        // The bound view is reset to its default rendering before video_start is announced.
        if (gsVideoView != null) {
            gsVideoView.renderDefault();
        }
        handleEvent("video_start", new HashMap<String, Object>());
    }

    @Override
    public void onVideoEnd() {
        // No event is sent here. onPublish calls this with false to reset the view.
        if (gsVideoView != null) {
            gsVideoView.renderDefault();
        }
    }

    @Override
    public void onPublish(boolean publish) {
        // liveStateChange is sent first. When publishing stops, the view is reset through
        // onVideoEnd.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "liveStateChange");
        map.put("data", publish);

        handleEvent("data", map);
        if (!publish) {
            onVideoEnd();
        }
        // 发布后获取当前线路编号
        String idc = player.getCurIdc();
        if (TextUtils.isEmpty(idc))
            return;

        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("dataType", "onInitLiveNetworkCode");
        map2.put("data", idc);

        handleEvent("data", map2);

    }

    /**
     * 当房间主题发生改变时会回调
     * @param topic 直播主题
     */
    @Override
    public void onSubject(String topic) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onSubject");
        map.put("data", topic);

        handleEvent("data", map);
    }

    /**
     * 获取线路的回调
     * @param pingEntities 线路列表
     */
    @Override
    public void onIdcList(List<PingEntity> pingEntities) {
        // A null or empty list sends nothing. Otherwise the whole list goes to Dart as JSON under
        // onIdcList.
        if (null == pingEntities || pingEntities.size() < 1) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onIdcList");
        map.put("data", new Gson().toJson(pingEntities));
        handleEvent("data", map);
    }

    @Override
    public void onQa(String questionId, String question, String questionOwner, String answerId, String answer, String answerOwner, int questionTimestamp, int answerTimestamp, long questionOwnerId, boolean isCanceled) {
        // The keys match the local echo in sendQa, including questTimgstamp, so questions from
        // both sources reach Dart under the same keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onGetQa");

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("questId", questionId);
        data.put("questTimgstamp", questionTimestamp);
        data.put("questOwnerName", questionOwner);
        data.put("questOwnerId", questionOwnerId);
        data.put("question", question);
        data.put("answerOwner", answerOwner);
        data.put("answerId", answerId);
        data.put("answerTimestamp", answerTimestamp);
        data.put("answer", answer);
        data.put("isCancel", isCanceled);

        map.put("data", new Gson().toJson(data));
        handleEvent("data", map);
    }

    /**
     * 自己的问答禁言状态发生改变时会回调
     */
    @Override
    public void onQaMute(boolean isOn) {
        // The user's own Q&A mute state is sent as a bare boolean under qaOnMuteChange.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "qaOnMuteChange");
        map.put("data", isOn);

        handleEvent("data", map);
    }

    /**
     * 当全体禁言状态发生改变时回调
     */
    @Override
    public void onRoomMute(boolean mute) {
        // This is the Q&A room mute, sent as qaOnRoomMuteChange. The chat room mute comes through
        // the chat listener set in prepare.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "qaOnRoomMuteChange");
        map.put("data", mute);

        handleEvent("data", map);
    }

    /**
     * 投票发布回调
     * @param votePlayerGroup 发布的投票组
     */
    @Override
    public void onVotePublish(VotePlayerGroup votePlayerGroup) {
        // The whole vote group is serialized with Gson, so Dart receives whatever fields that
        // object holds.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onVotePublish");
        map.put("data", new Gson().toJson(votePlayerGroup));
        handleEvent("data", map);

    }

    /**
     * 投票结果回调
     * @param votePlayerGroup 投票结果对象
     */
    @Override
    public void onVotePublishResult(VotePlayerGroup votePlayerGroup) {
        // Results use the same serialization as onVotePublish, under their own dataType.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataType", "onVotePublishResult");
        map.put("data", new Gson().toJson(votePlayerGroup));
        handleEvent("data", map);
    }

    /**
     * This and the remaining listener callbacks below are required by the implemented interfaces
     * but send nothing to Dart.
     */
    @Override
    public void onRollcall(int id) {

    }

    @Override
    public void onFileShare(int id, String title, String path) {

    }

    @Override
    public void onLottery(int id, String winner) {

    }

    @Override
    public void onRosterTotal(int total) {

    }

    @Override
    public void onInvite(int id, boolean isDb) {

    }

    @Override
    public void onVoteSubmitRet(int id) {

    }

    @Override
    public void onThirdVote(String s) {

    }

    @Override
    public void onVotePostUrl(String s, long l) {

    }

    @Override
    public void onRewordEnable(boolean b, boolean b1) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg broadCastMsg) {

    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onHongbaoEnable(boolean b) {

    }

    @Override
    public void onAudioLevel(int i) {

    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onDocSwitch(int i, String s) {

    }

    @Override
    public void onPageSize(int i, int i1, int i2) {

    }

    @Override
    public void onVideoSize(int i, int i1, boolean b) {

    }

    @Override
    public void onModuleFocus(int i) {

    }

    @Override
    public void onLiveText(String s, String s1) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {

    }

    @Override
    public void onUserJoin(UserInfo userInfo) {

    }

    @Override
    public void onUserLeave(UserInfo userInfo) {

    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {

    }

    @Override
    public void onMicNotify(int i) {

    }

    @Override
    public void onCameraNotify(int i) {

    }

    @Override
    public void onDoubleTeacherStatusChange(int i) {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onScreenStatus(boolean b) {

    }

    @Override
    public void onMedalPraise(MedalPraiseResult medalPraiseResult) {

    }

    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    /**
     * The Dart side must open a MethodChannel with exactly this name, or its calls never reach
     * onMethodCall.
     */
    private String getPlayerMethodName() {
        return "io.flutter.plugins/gensee/player";
    }

    /**
     * The Dart side must listen on an EventChannel with exactly this name for handleEvent's events
     * to arrive.
     */
    private String getPlayerStreamName() {
        return "io.flutter.plugins/gensee/event/player";
    }
}
