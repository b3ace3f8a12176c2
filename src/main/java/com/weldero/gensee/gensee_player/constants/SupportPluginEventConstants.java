package com.weldero.gensee.gensee_player.constants;

/**
 * Event names sent to Flutter. The Dart listeners compare against these exact strings, so changing
 * a value silently breaks the matching handler.
 */
public class SupportPluginEventConstants {
    /**
     * 初始化回调
     * data  Boolean 类型 代表成功与失败
     */
    public static final String EVENT_PREPARED = "prepared";

    /**
     * 当视频缓冲时
     * data  Integer 0代表结束缓冲， 1代表开始缓冲(此状态时，请预览一个loading动画)
     */
    public static final String EVENT_ON_CACHING = "video_caching";

    /**
     * 直播开始
     */
    public static final String EVENT_VIDEO_START = "video_start";

    /**
     * video播放 未开始的duration
     * data  Integer 当前时间
     */
    public static final String EVENT_VIDEO_DURATION = "video_duration";

    /**
     * seek 完成
     * data Map<String int>  当前时间
     */
    public static final String EVENT_SEEK_COMPLETE = "seek_complete";

    /**
     * 回放时调用下载方法
     * data  un know
     */
    public static final String EVENT_DATA = "data";

    /**
     * 直播呗 调用
     * 加载出左侧声音、视频、直播端名称等信息（使用非pc端视频播放功能时需要加载）
     */
    public static final String EVENT_LIVE_ON_SUBJECT = "onSubject";

    /**
     * 直播呗 调用
     * data  List<Map<String, String></> 数据 idc 地址列表。
     */
    public static final String EVENT_LIVE_ON_IDC_LIST = "onIdcList";

    /**
     * 直播呗 调用
     * data  一个Integer 类型的线路码（网络状态），-1为未连接不可直播状态；0为实验线路不可直播状态；2为hls直播 0X06 网络正常状态	；0X08 网络异常状态（误压：0X07情况，请重新获取idc）
     */
    public static final String EVENT_LIVE_ON_LIVE_NETWORK_CODE = "onInitLiveNetworkCode";

    /**
     * 直播呗 调用 直播 状态改变
     * data : Integer 直播状态码
     * 1：暂停
     * 2：播放
     * 3：停止
     */
    public static final String EVENT_LIVE_STATE_CHANGE = "liveStateChange";

    /**
     * Sent when a vote is published. Unlike the result event below, no payload shape is recorded
     * for it here.
     */
    public static final String EVENT_VOTE_PUBLISH = "onVotePublish";


// 点名和投票相关

    /**
     * 点名时调用
     * data ： map
     * ｛
     * "stat": 0,
     * "taid": 144956850,
     * "status": "submit",
     * "rid": 144956850,
     * "answer": "",
     * "share": 0,
     * "correct": "",
     * "result": [
     * {
     * "percentage": 1,
     * "count": 1,
     * "aid": "0"
     * }
     * ]
     * ｝
     */
    public static final String EVENT_VOTE_PUBLISH_RESULT = "onVotePublishResult";

// 聊天相关

    /**
     * 调用回放时第一个聊天历史
     * data : Maps<String,String> （DataUserId，TOName， TOId， TOType，Content，SendTime），其实也就是其中一条聊天数据（在该部分中只会调用一次）
     */
    public static final String EVENT_CHAT_HISTORY = "chatHistory";

    /**
     * 收到公聊信息时调用onChatPublic。chatMsg是聊天内容，userId是发送者id，senTime是发送时间
     * data  Map<String,String>
     */
    public static final String EVENT_CHAT_PUBLIC = "chatPublic";


    /**
     * 收到私聊信息(群聊返回结果为空)时调用
     * data  Map<String,String>
     */
    public static final String EVENT_CHAT_DELETE = "chatDelete";

    /**
     * 当主持人全体禁言/禁言/全体取消禁言时调用
     * onMuteChange(String muteId, int type, boolean allMute)。allMute 代表全体禁言，type 代表TYPE_YES_PUBLIC  TYPE_NO_PUBLIC ，type 代表TYPE_YES_QA  TYPE_NO_QA ，是否自己禁言情况需要在onPublicMuteChange，onPersonMuteChange做处理。
     * data : Map<String,String>  muteId type allmute
     */
    public static final String EVENT_CHAT_ON_MUTE_CHANGE = "chatPublicOnMuteChange";

    /**
     * 收到公共聊天禁言操作时调用
     * data : Map   mute[1:禁言|0:解禁]
     */
    public static final String EVENT_CHAT_ON_ROOM_MUTE_CHANGE = "chatPublicOnRoomMuteChange";

// 问答相关

    /**
     * 当主持人全体禁问/禁问/全体取消禁问时调用
     * data ： Map<String, int> 禁问情况
     */
    public static final String EVENT_QA_ON_MUTE_CHANGE = "qaOnMuteChange";

    /**
     * 收到问答信息时调用onGetQa,该回调可以知道发送消息人员的真实信息 ，其他ID参数表示详细信息
     * data : Map<String, String> （用于区别是 自己提问，还是进入后聊天历史，还是过程中收到的聊天）
     * type 1 聊天
     * type 10 问答
     */
    public static final String EVENT_ON_GET_QA = "onGetQa";

    /**
     * 当发生问答禁言操作时调用
     * data Map<String, int> mute 1 禁言 0 解禁
     */
    public static final String EVENT_QA_ON_ROOM_MUTE_CHANGE = "qaOnRoomMuteChange";

// download

    /**
     * 获取信息请求错误
     * data : null
     */
    public static final String EVENT_DOWNLOAD_REQUEST_ERROR = "onRequestError";

    /**
     * 下载发生错误返回错误消息
     * data : Map<String,int> 错误代码
     */
    public static final String EVENT_DOWNLOAD_ERROR = "onDLError";

    /**
     * 下载信息
     * data : Map（com.gensee.callback.IVideoDownloader）
     */
    public static final String EVENT_DOWNLOAD_INFO = "onRecordInfo";

    /**
     * 下载开始
     * data :null
     */
    public static final String EVENT_DOWNLOAD_START = "onDLStart";

    /**
     * 可以读取数据
     * data null
     */
    public static final String EVENT_DOWNLOAD_PREPARE = "onDLPrepare";

    /**
     * 下载进度回调
     * data : Map<String,int > : int0 , int
     */
    public static final String EVENT_DOWNLOAD_POSITION = "onDLPosition";

    /**
     * 下载结束
     * data : null
     */
    public static final String EVENT_DOWNLOAD_FINISH = "onDLFinish";

    /**
     * 下载停止
     * data : map
     */
    public static final String EVENT_DOWNLOAD_STOP = "onDLStop";
}
