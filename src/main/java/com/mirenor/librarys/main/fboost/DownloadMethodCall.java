/*
 * Connects native Android download code with a Flutter module over one method channel.
 * initDownload must run first: it stores the Application context, creates the outgoing channel
 * used by syncHistoryData, getThisDownloadInfo and startDownload, and registers a handler. That
 * handler dispatches Flutter's calls to start, stop or delete downloads, sync history, or open a
 * player screen. Outgoing queries answer asynchronously through MethodChannel.Result, which
 * getDownloadInfo adapts into IBaseResponse<String> for getDownloadVedioState and
 * isHaveDownloadSuccess to parse one field from. A single shared instance is handed out by
 * getInstance.
 */
package com.mirenor.librarys.main.fboost;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.base.bean.db.DownloadRecord;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.rxbus.RxUtil;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.JsonUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.download.db.DBHelper;
import com.mirenor.librarys.downloader.DownloadStatus;
import com.mirenor.librarys.downloadnew.DownloadInfoBean;
import com.mirenor.librarys.downloadnew.DownloadInfoGenseeBean;
import com.mirenor.librarys.downloadnew.DownloadInfoGenseeListBean;
import com.mirenor.librarys.downloadnew.DownloadInfoPolyvBean;
import com.mirenor.librarys.downloadnew.DownloadInfoPolyvListBean;
import com.mirenor.librarys.downloadnew.DownloadInfoVedioBean;
import com.mirenor.librarys.downloadnew.DownloadInfoVedioListBean;
import com.mirenor.librarys.downloadnew.GenseeDownloaderNew;
import com.mirenor.librarys.downloadnew.PolyvDownloaderNew;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * * android原生与flutter通信
 */
public class DownloadMethodCall {

    /**
     * Used for both the outgoing channel and the registered handler, so the Flutter side must open
     * a channel with exactly this name.
     */
    private final static String Download_CHANNEL_NAME = "hq.flutter.io/download";
    /**
     * Names from here to the play methods, plus the history sync name, are incoming calls matched
     * by the switch in initDownload.
     */
    private final static String _DOWNLOAD_START = "download_start";
    private final static String _DOWNLOAD_STOP = "download_stop";
    private final static String _DOWNLOAD_DELETE = "download_delete";
    private final static String _DOWNLOAD_PLAY_GENSEEVEDIO = "download_playGenseeVedio";
    private final static String _DOWNLOAD_PLAY_POLYVVEDIO = "download_playPolyvVedio";
    /**
     * This name, the single-item query and the sync push below are sent from native code to
     * Flutter.
     */
    private final static String _START_DOWNLOAD_INFO = "start_download_info";
    private final static String _DOWNLOAD_SYS_HISTORY_DATA = "download_syncHistoryData";
    private final static String _THIS_DOWNLOAD_INFO = "this_download_info";

    private final static String _SYSN_DOWNLOAD_INFO = "sysn_download_info";
    /**
     * Key in the incoming argument map whose value is the JSON payload for start, stop, delete and
     * play calls.
     */
    private final static String _MAP_DOWNLOAD_INFO = "download_info";
    /**
     * Assigned in initDownload and registered on the channel there.
     */
    MethodChannel.MethodCallHandler handler;
    //////开启通道/////
    MethodChannel methodChannel;
    /**
     * volatile is needed for the double-checked locking below, so a thread skipping the lock still
     * sees a fully constructed object.
     */
    private static volatile DownloadMethodCall instance;
    /**
     * Set only by initDownload; every method that reads it or methodChannel expects initDownload
     * to have run already.
     */
    private Context mContext;

    private DownloadMethodCall() {

    }


    public static DownloadMethodCall getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (DownloadMethodCall.class) {
                if (instance == null) {
                    instance = new DownloadMethodCall();
                }
            }
        }
        return instance;
    }

    /**
     * flutter端同步本地数据
     */
    public void syncHistoryData() {
        // Collects live playbacks and recorded videos for the current user into one list, pushes
        // it to Flutter, then deletes those rows from the local database.
        List<DownloadInfoVedioBean> list = new ArrayList<>();

        // The user id is turned into a string for every database query in this method.
        int userId = AppUtils.getAppComponent(mContext).getUserInfoHelper().getSSO_id();
        //直播
        List<DownloadPlayback> listGensee = DBHelper.getInstance(mContext).queryAllDownloadPlayback(userId + "");
        if (listGensee != null && !listGensee.isEmpty()) {
            for (DownloadPlayback playback : listGensee) {
                //状态处理
                if (playback.getDownloadStatus() == DownloadStatus.ING.getStatus() || playback.getDownloadStatus() == DownloadStatus.WAITING.getStatus() || playback.getDownloadStatus() == DownloadStatus.READY.getStatus()) {
                    // Active states are shown as stopped, so Flutter gets no item that claims to
                    // be downloading; only the in-memory object changes here, not the stored row.
                    playback.setDownloadStatus(DownloadStatus.STOP.getStatus());
                }
                // Each playback is expected to have a course row, since its title, commodity id
                // and picture are read from it below.
                DownloadCourse course = DBHelper.getInstance(mContext).queryDownloadCourse(playback.getClassPlanId(), userId + "");
                playback.setCourse(course);
                //直播
                DownloadInfoVedioBean bean = new DownloadInfoVedioBean();
                bean.setServiceType(playback.getServiceType());
                bean.setUid(userId);
                bean.setGenseeDomainName(playback.getDomain());
                bean.setNickname(playback.getNickname());
                bean.setK(playback.getKValue());

                bean.setClassName(playback.getCourse().getCourseTitle());
                // The type name is appended so live and recorded items of the same commodity get
                // different ids, e.g. commodity 42 becomes 42 followed by the live constant's
                // name.
                bean.setClassId(playback.getCourse().getCommodityId() + DownClassTypeEnum.直播.name());
                bean.setClassLabel(DownClassTypeEnum.直播.name());
                bean.setClassPic(playback.getCourse().getPic());

                // 1 marks a live playback and 2 a recorded video, the same codes startDownload and
                // the incoming handlers check.
                bean.setVedioType(1);
                bean.setVedioState(playback.getDownloadStatus());
                bean.setVedioTitle(playback.getTitle());
                bean.setVedioSizeAll(playback.getTotal());

                // Downloaded size is derived from the percentage point: total 2,000,000 with point
                // 35 gives 2,000,000 * 35 / 100 = 700,000. Multiplying before dividing keeps
                // precision.
                bean.setVedioSizeDownload(playback.getTotal() * playback.getPoint() / 100L);
                bean.setVedioDuration(playback.getDuration());

                // The whole entity, including the course attached above, is serialized so Flutter
                // holds a complete copy of the record.
                bean.setVedioJson(JsonUtils.BeanTojson(playback, DownloadPlayback.class));
                bean.setVodId(playback.getVodId());
                bean.setVodLocalPath(playback.getLocalPath());
                list.add(bean);
            }

        }
        //录播
        List<DownloadRecord> listPolyv = DBHelper.getInstance(mContext).queryAllDownloadRecord(userId + "");
        if (listPolyv != null && !listPolyv.isEmpty()) {
            for (DownloadRecord record : listPolyv) {
                //状态处理
                if (record.getDownloadStatus() == DownloadStatus.ING.getStatus() || record.getDownloadStatus() == DownloadStatus.WAITING.getStatus() || record.getDownloadStatus() == DownloadStatus.READY.getStatus()) {
                    record.setDownloadStatus(DownloadStatus.STOP.getStatus());
                }
                // Recorded videos are matched to their course by course id, where live playbacks
                // use the class plan id.
                DownloadCourse course = DBHelper.getInstance(mContext).queryDownloadCourse(record.getCourseId(), userId + "");
                record.setCourse(course);
                DownloadInfoVedioBean bean = new DownloadInfoVedioBean();
                bean.setBitrate(record.getPolyvBitrate());
                bean.setUid(userId);
                bean.setClassName(record.getCourse().getCourseTitle());
                bean.setClassId(record.getCourse().getCommodityId() + DownClassTypeEnum.录播.name());
                bean.setClassLabel(DownClassTypeEnum.录播.name());
                bean.setClassPic(record.getCourse().getPic());

                bean.setVedioType(2);
                bean.setVedioState(record.getDownloadStatus());
                bean.setVedioTitle(record.getTitle());
                bean.setVedioSizeAll(record.getTotal());

                bean.setVedioSizeDownload(record.getTotal() * record.getPoint() / 100L);
                bean.setVedioDuration(record.getDuration());

                bean.setVedioJson(JsonUtils.BeanTojson(record, DownloadRecord.class));
                bean.setVodId(record.getVid());
                bean.setVodLocalPath(record.getLocalPath());
                list.add(bean);
            }

        }
        // These are the lists captured by the background deletion task below.
        List<DownloadPlayback> finalListGensee = listGensee;
        List<DownloadRecord> finalListPolyv = listPolyv;
        DownloadInfoVedioListBean bean = new DownloadInfoVedioListBean();
        bean.setList(list);

        String json = JsonUtils.BeanTojson(bean, DownloadInfoVedioListBean.class);
        // Flutter is only notified and old rows deleted when serialization produced text.
        // invokeMethod is given no Result, so deletion does not wait for Flutter's reply.
        if (!TextUtils.isEmpty(json)) {
            methodChannel.invokeMethod(_SYSN_DOWNLOAD_INFO, json);
            //删除本地数据库数据
            RxUtil.getDisposable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() {
                            // Only the lists read above are passed for deletion, not a fresh
                            // query.
                            DBHelper.getInstance(mContext).deleteDownloadPlayback(finalListGensee, finalListPolyv);
                            return true;
                        }
                    }
                    , new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            LogUtils.e("就数据删除-" + aBoolean);
                        }
                    });
        }
    }

    /**
     * Adapts the raw Result from getThisDownloadInfo: success hands result.toString() onward, and
     * an error is reported with a fixed prefix plus Flutter's message.
     */
    private void getDownloadInfo(String vodId, String classId,IBaseResponse<String> baseResponse) {
        try {
            getInstance().getThisDownloadInfo(vodId, classId, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    try {
                        // A null result would throw here and be caught below, turning it into an
                        // error report.
                        String json = result.toString();
                        if (baseResponse != null) {
                            baseResponse.onSuccess(json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (baseResponse != null) {
                            baseResponse.onError("获取视频信息失败"+e.toString());
                        }
                    }
                    LogUtils.e("DownloadMethodCall-getThisDownloadInfo-success=" + result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    if (baseResponse != null) {
                        baseResponse.onError("获取视频信息失败"+errorMessage);
                    }
                    LogUtils.e("DownloadMethodCall-getThisDownloadInfo-error=" + errorCode + errorMessage + errorDetails);
                }

                @Override
                public void notImplemented() {
                    baseResponse.onError("获取视频信息失败notImplemented");
                    LogUtils.e("DownloadMethodCall-getThisDownloadInfo-notImplemente=");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取视频下载状态
     */
    public void getDownloadVedioState(String vodId, String classId,IBaseResponse<Integer> baseResponse){
        // Reports -1 when Flutter replied with an empty string; otherwise reads vedioState, which
        // optInt turns into 0 if the field is absent.
        getDownloadInfo(vodId, classId,new IBaseResponse<String>() {
            @Override
            public void onSuccess(String json) {
                int state=-1;
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject=null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    state=jsonObject.optInt("vedioState");
                }
                if (baseResponse != null) {
                    baseResponse.onSuccess(state);
                }

            }

            @Override
            public void onError(String message) {
                if (baseResponse != null) {
                    baseResponse.onError(message);
                }
            }
        });

    }

    /**
     * 是否有下载成功的数据
     * @param vodId 视频ID
     * @param classId 班级ID
     * @param baseResponse 返回视频本地路径，没找到返回空字符串
     */
    public void isHaveDownloadSuccess(String vodId, String classId,IBaseResponse<String> baseResponse) {
        // An empty path means no finished download was found; optString also yields an empty
        // string when the field is missing.
        getDownloadInfo(vodId, classId,new IBaseResponse<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtils.e("vodLocalPath=json=" + json);
                String vodLocalPath = "";
                if (!TextUtils.isEmpty(json)){
                    JSONObject jsonObject=null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    vodLocalPath=jsonObject.optString("vodLocalPath");
                }
                if (baseResponse != null) {
                    baseResponse.onSuccess(vodLocalPath);
                }

            }

            @Override
            public void onError(String message) {
                if (baseResponse != null) {
                    baseResponse.onError(message);
                }
            }
        });

    }

    private void getThisDownloadInfo(String vodId, String classId, MethodChannel.Result result) {
        // The query carries class id, video id and current user id; Flutter's answer arrives later
        // through result.
        DownloadInfoBean bean = new DownloadInfoBean();
        bean.setClassId(classId);
        bean.setVodId(vodId);
        bean.setUid(AppUtils.getAppComponent(mContext).getUserInfoHelper().getSSO_id());


        String json = JsonUtils.BeanTojson(bean, DownloadInfoBean.class);
        methodChannel.invokeMethod(_THIS_DOWNLOAD_INFO, json, result);
    }

    /**
     * 下载
     */
    public void startDownload(int vedioType, DownloadInfoGenseeBean bean, DownloadInfoPolyvBean polyvBean, MethodChannel.Result result) {

        // Only the bean matching vedioType is serialized, so the other may be null. An unknown
        // type shows a toast and returns without ever calling result.
        String json = "";
        //secondType  1直播2录播
        if (vedioType == 1) {
            json = JsonUtils.BeanTojson(bean, DownloadInfoGenseeBean.class);

        } else if (vedioType == 2) {
            json = JsonUtils.BeanTojson(polyvBean, DownloadInfoPolyvBean.class);

        } else {
            ToastUtils.showToast(mContext, "参数错误，添加下载失败");
            return;
        }
        methodChannel.invokeMethod(_START_DOWNLOAD_INFO, json, result);
    }


    /**
     * 初始化
     */
    public void initDownload(Application app) {
        // The Application context outlives activities, so it is safe to keep in this long-lived
        // singleton.
        mContext = app;
        // FlutterBoost's engine must already exist, because its binary messenger carries this
        // channel.
        methodChannel = new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor().getBinaryMessenger(), Download_CHANNEL_NAME);

        // Each incoming call is dispatched on its method name; payloads arrive as a JSON string
        // under the download_info key.
        handler = new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                switch (call.method) {
                    case _DOWNLOAD_START:
                        //开始下载
                        String downloadStart = call.argument(_MAP_DOWNLOAD_INFO);
                        try {
                            JSONObject jsonObject = new JSONObject(downloadStart);
                            // optInt gives 0 when vedioType is missing; any type other than 1 or 2
                            // falls through the branches and sends no reply.
                            int vedioType = jsonObject.optInt("vedioType");
                            //secondType  1直播2录播
                            if (vedioType == 1) {
                                DownloadInfoGenseeBean bean = new Gson().fromJson(downloadStart, DownloadInfoGenseeBean.class);
                                GenseeDownloaderNew.getInstance(app).start(bean);
                                result.success(true);

                            } else if (vedioType == 2) {
                                DownloadInfoPolyvBean polyvBean = new Gson().fromJson(downloadStart, DownloadInfoPolyvBean.class);
                                PolyvDownloaderNew.getInstance(app).start(polyvBean);
                                result.success(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse or start failures are answered as false rather than through
                            // result.error, so Flutter sees an ordinary result.
                            result.success(false);
                        }

                        break;
                    case _DOWNLOAD_STOP:
                        String downloadStop = call.argument(_MAP_DOWNLOAD_INFO);
                        try {
                            JSONObject jsonObject = new JSONObject(downloadStop);
                            int vedioType = jsonObject.optInt("vedioType");
                            //secondType  1直播2录播
                            if (vedioType == 1) {
                                DownloadInfoGenseeBean bean = new Gson().fromJson(downloadStop, DownloadInfoGenseeBean.class);
                                // The live downloader's stop takes no item, while the recorded
                                // downloader below receives the parsed bean.
                                GenseeDownloaderNew.getInstance(app).stop();
                                result.success(true);
                            } else if (vedioType == 2) {
                                DownloadInfoPolyvBean polyvBean = new Gson().fromJson(downloadStop, DownloadInfoPolyvBean.class);
                                PolyvDownloaderNew.getInstance(app).stop(polyvBean);
                                result.success(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.success(false);
                        }
                        break;
                    case _DOWNLOAD_DELETE:
                        String downloadDelete = call.argument(_MAP_DOWNLOAD_INFO);
                        try {
                            JSONObject jsonObject = new JSONObject(downloadDelete);
                            int vedioType = jsonObject.optInt("vedioType");
                            //secondType  1直播2录播
                            if (vedioType == 1) {
                                // Delete payloads are list beans, and the reply is whatever the
                                // downloader's delete returns.
                                DownloadInfoGenseeListBean bean = new Gson().fromJson(downloadDelete, DownloadInfoGenseeListBean.class);
                                result.success(GenseeDownloaderNew.getInstance(app).delete(bean.getList()));
                            } else if (vedioType == 2) {
                                DownloadInfoPolyvListBean polyvBean = new Gson().fromJson(downloadDelete, DownloadInfoPolyvListBean.class);
                                result.success(PolyvDownloaderNew.getInstance(app).delete(polyvBean.getList()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.success(false);
                        }
                        break;
                    case _DOWNLOAD_SYS_HISTORY_DATA://同步历史数据
                        // The history goes back through the separate sync call on the outgoing
                        // channel; this case sends no reply.
                        syncHistoryData();
                        break;
                    //直播播放
                    case _DOWNLOAD_PLAY_GENSEEVEDIO:
                        String playbackJson = call.argument(_MAP_DOWNLOAD_INFO);
                        // The raw JSON from Flutter is passed unchanged to the live playback
                        // screen under the downloadPlayback key.
                        ARouter.getInstance().build("/base/PlayBackActivity")
                                .withString("downloadPlayback", playbackJson)
                                .navigation();
                        result.success(true);
                        break;
                    //录播播放
                    case _DOWNLOAD_PLAY_POLYVVEDIO:
                        String playbackJson2 = call.argument(_MAP_DOWNLOAD_INFO);
                        DownloadInfoPolyvBean polyvBean = new Gson().fromJson(playbackJson2, DownloadInfoPolyvBean.class);


                        // The stored vedioJson holds the course JSON used to build the player's
                        // course argument.
                        String courseJson = polyvBean.getVedioJson();

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(playbackJson2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // recordId is read from the raw payload rather than from the parsed bean.
                        String recordId = jsonObject.optString("recordId");

                        // Parsing and re-serializing keeps only the fields DownloadCourse maps
                        // before the JSON is passed to the player.
                        DownloadCourse downloadCourse = (DownloadCourse) JsonUtils.jsonToBean(courseJson, DownloadCourse.class);
                        String course = JsonUtils.BeanTojson(downloadCourse, DownloadCourse.class);

                        // The player gets a minimal record holding only video id, bitrate and
                        // record id; other fields keep their defaults.
                        DownloadRecord downloadRecord = new DownloadRecord();
                        downloadRecord.setVid(polyvBean.getVodId());
                        downloadRecord.setPolyvBitrate(polyvBean.getBitrate());
                        downloadRecord.setRecordId(recordId);
                        String record = JsonUtils.BeanTojson(downloadRecord, DownloadRecord.class);

                        ARouter.getInstance().build("/base/RecordFullScreenActivity")
                                .withString("downloadCourse", course)
                                .withString("downloadRecord", record)
                                .withInt("downloadEnter", 1)
                                .navigation();

                        result.success(true);
                        break;
                    default:
                        // Method names not listed above are answered with notImplemented.
                        result.notImplemented();
                        break;
                }

            }
        };
        // The handler goes on a second channel object with the same name and messenger; the field
        // above is the one used for sending.
        new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor().getBinaryMessenger(), Download_CHANNEL_NAME).setMethodCallHandler(handler);

    }

}
