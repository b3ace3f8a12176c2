/*
 * Presenter for a recorded-course playback screen: it loads a course's subject list from
 * RecordService and hands results to the view, and keeps playback preferences (bitrate, per-video
 * position, last played course, background and auto-play flags) in SharedPreferences. Viewing
 * sessions are tracked in two steps: insertOffLineVodResumeToDB fills an in-memory record, and
 * insertOffLineVodPauseToDB completes it, stores it through DbMethods and uploads the user's
 * stored rows. startTime links setStartTime to hasTenMinutes in the same way. Event handlers
 * registered in rxManageOn forward bus events to the view, and download calls check state before
 * the view starts a download.
 */
package com.mirenor.librarys.record.ui.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.Gson;
import com.mirenor.librarys.base.arouter.provider.LivePlayService;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.base.BaseRxPresenterImpl;
import com.mirenor.librarys.base.bean.db.OffLineVodDetailDB;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.bean.em.NoteListBtnEunm;
import com.mirenor.librarys.base.bean.em.RefreshDataEnum;
import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.base.utils.TimerUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.downloadnew.DownloadInfoPolyvBean;
import com.mirenor.librarys.main.fboost.DownloadMethodCall;
import com.mirenor.librarys.record.http.RecordSubjectBean;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RecordPresenter extends BaseRxPresenterImpl<RecordContract.View> implements RecordContract.Presenter {

    private Activity activityContext;
    private Application app;
    private DbMethods dbMethods;
    private UserInfoHelper userInfoHelper;
    private List<RecordSubjectBean> mList;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * -2 marks "not yet read from storage", which is distinct from the stored default of -1.
     */
    private int myBitrate = -2;//当前选择分辨率 标识
    private SharepreferenceUtils sharepreferenceUtil;//保存播放位置
    private SharepreferenceUtils bgplaySp;//保存后台播放状态
    private SharepreferenceUtils autoPlaySp;//保存自动播放
    private SharepreferenceUtils recordIdSp;//保存播放过的课程

    private Disposable mThreeDisposable;
    /**
     * Built by insertOffLineVodResumeToDB and finished by insertOffLineVodPauseToDB, so one
     * session is tracked at a time.
     */
    private OffLineVodDetailDB offLineVodDetailDB;//离线简单信息实体类
    /**
     * Wall-clock milliseconds. It stays 0 until setStartTime or hasTenMinutes sets it.
     */
    private long startTime;//起始时间
    private int evaluateState;//评价状态
    /**
     * These service fields stay null until ARouter.inject runs in the constructor, so they must
     * not be used before construction finishes.
     */
    @Autowired(name = "/record/RecordService")
    RecordService recordService;
    @Autowired(name = "/playback/PlayBackService")
    PlayBackService playBackService;
    @Autowired(name = "/liveplay/LivePlayService")
    LivePlayService livePlayService;

    /**
     * inject must run before any method that calls recordService, playBackService or
     * livePlayService. All four SharepreferenceUtils stores use separate files, so their keys
     * cannot collide.
     */
    @Inject
    @SuppressLint("WrongConstant")
    public RecordPresenter(Application app, Activity activity, DbMethods dbMethods, UserInfoHelper userInfoHelper) {
        this.app = app;
        this.activityContext = activity;
        this.dbMethods = dbMethods;
        this.userInfoHelper = userInfoHelper;
        mList = new ArrayList<>();
        ARouter.getInstance().inject(this);

        // editor and sharedPreferences point at the same default preferences, so writes in
        // setBitrate are what getBitrate later reads.
        editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app);
        sharepreferenceUtil = new SharepreferenceUtils(activity, "polyv_lastPosition", 32768);
        recordIdSp = new SharepreferenceUtils(activity, "recordId", 32768);
        bgplaySp = new SharepreferenceUtils(activity, "bgplay", 32768);
        autoPlaySp = new SharepreferenceUtils(activity, "autoplay", 32768);
    }

    public int getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(int evaluateState) {
        this.evaluateState = evaluateState;
    }

    @Override
    public void bindSubjectData() {
        mView.gotoBindSubjectData(mList);
    }

    @Override
    public void rxManageOn() {
        // Only the value equal to NoteListBtnEunm.返回's ordinal hides the note list. Other values
        // are ignored.
        rxManage.on("noteList", new Consumer<Integer>() {
            @Override
            public void accept(Integer num) throws Exception {
                if (num == NoteListBtnEunm.返回.ordinal()) {
                    mView.hideNoteList();
                }
            }
        });
        // The received number is stored as-is and becomes what getEvaluateState returns.
        rxManage.on("VedioPlayType", new Consumer<Integer>() {
            @Override
            public void accept(Integer num) throws Exception {
                setEvaluateState(num);
            }
        });
        rxManage.on("downloadVod", new Consumer<Integer>() {
            @Override
            public void accept(Integer classType) throws Exception {
                //开始下载
                mView.downloadVod(classType);
            }
        });
        rxManage.on("cancelDefinitionDialog", new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                //取消分辨率显示
                mView.cancelDefinitionDialog();
            }
        });
    }

    @Override
    public void sendPlayFlag(String vodId) {
        // The call passes an empty string as the third argument. Both outcomes are only logged, so
        // a failed flag does not reach the view.
        recordService.sendPlayFlag(activityContext, userInfoHelper.getAccess_token(), "", vodId, new IBaseResponse<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("sendPlayFlag", "发送播放日志成功:" + s);
            }

            @Override
            public void onError(String error) {
                LogUtils.e("sendPlayFlag", "发送播放日志失败:" + error);
            }
        });
    }

    @Override
    public void loadSubjectData(String courseId) {
        // On success the list is refreshed only when it is non-empty. An empty result reports 为空页
        // and keeps the old mList contents.
        recordService.getCourseRecord(activityContext, userInfoHelper.getAccess_token(), courseId, new IBaseResponse<List<RecordSubjectBean>>() {
            @Override
            public void onSuccess(List<RecordSubjectBean> recordSubjectBeans) {
                if (recordSubjectBeans.size() > 0) {
                    mList.clear();
                    mList.addAll(recordSubjectBeans);
                    String id = "";
                    // recordKey has the form courseId_vodId, written by putRecordId. For example,
                    // "12_abc" splits to "12", and a bean with courseId "12" is matched and passed
                    // to the view; with no saved key or no match, id stays "".
                    String recordId = getRecordKey();
                    for (RecordSubjectBean bean : recordSubjectBeans) {
                        if (!TextUtils.isEmpty(recordId) && bean != null && bean.getCourseId().equals(recordId.split("_")[0])) {
                            id = bean.getCourseId();
                            break;
                        }
                    }
                    mView.refreshSubjectData(RefreshDataEnum.普通.ordinal(), recordSubjectBeans, id);
                } else {
                    mView.refreshSubjectData(RefreshDataEnum.为空页.ordinal(), recordSubjectBeans, "");
                }
            }

            @Override
            public void onError(String error) {
                mView.showToast(error);
                // A null list is passed on failure, so the view must handle null for 初始化加载失败.
                mView.refreshSubjectData(RefreshDataEnum.初始化加载失败.ordinal(), null, "");
            }
        });
    }

    @Override
    public int getBitrate() {
        // Storage is read only once. For example, if stored 3, the first call caches 3 and later
        // calls return it without reading; if the key is absent it caches -1.
        if (myBitrate == -2) {//未读取过，则从存储中获取
            myBitrate = sharedPreferences.getInt("RecordBitrate", -1);
        }
        return myBitrate;
    }

    @Override
    public void setBitrate(int num) {
        // The cache is updated together with storage so getBitrate never returns a stale value.
        // commit writes synchronously.
        myBitrate = num;
        editor.putInt("RecordBitrate", num);
        editor.commit();
    }

    @Override
    public void putCurrentPosition(int courseId, PolyvVideoView PolyvVideoView) {
        // The key joins the course id and the player's current video id. Course 12 with video
        // "abc" stores under "12_abc", the same key getLastPosition reads.
        sharepreferenceUtil.put((courseId + "_" + PolyvVideoView.getCurrentVideoId()), PolyvVideoView.getCurrentPosition()).commit();
    }

    @Override
    public int getLastPosition(int courseId, PolyvVideoView PolyvVideoView) {
        // An unknown key yields 0, so playback starts from the beginning.
        return (int) sharepreferenceUtil.getObject((courseId + "_" + PolyvVideoView.getCurrentVideoId()), 0);
    }

    /**
     * 记录播放开始的信息
     */
    public void insertOffLineVodResumeToDB(String vodId, int currentPosition, int duration) {
        // Only the in-memory record is built here; nothing reaches the database until
        // insertOffLineVodPauseToDB.
        offLineVodDetailDB = new OffLineVodDetailDB();
        offLineVodDetailDB.setVideoId(vodId);
        offLineVodDetailDB.setUserId(userInfoHelper.getSSO_id());
        offLineVodDetailDB.setUserMobile(userInfoHelper.getUserInfo().getMobileNo());
        offLineVodDetailDB.setVideoTotalTime(duration);
        offLineVodDetailDB.setVideoStartTime(currentPosition);
        offLineVodDetailDB.setLookStartTime(new Date().getTime());
        offLineVodDetailDB.setIsOfflive(0);
        offLineVodDetailDB.setIsRecordCourse(1);
    }

    /**
     * 将暂停播放的信息存到数据库
     */
    public void insertOffLineVodPauseToDB(int currentPosition) {
        // Without a prior insertOffLineVodResumeToDB the record is null or has no video id, and
        // the pause is dropped.
        if (offLineVodDetailDB != null && !TextUtils.isEmpty(offLineVodDetailDB.getVideoId())) {
            offLineVodDetailDB.setVideoEndTime(currentPosition);
            offLineVodDetailDB.setLookEndTime(new Date().getTime());
            dbMethods.insertOffLineVodDetail(offLineVodDetailDB);

            //执行上传离线播放信息的操作
            postOffLineVodDedail(userInfoHelper.getSSO_id());
        }
    }

    /**
     * 提交离线播放信息
     */
    @Override
    public void postOffLineVodDedail(int userId) {

        // The query is keyed by the user id passed in. The whole list is serialized as one JSON
        // array for a single request.
        List<OffLineVodDetailDB> offLineVodDetailDBS = dbMethods.queryOffLineVodDetailForVodId(userId);
        if (offLineVodDetailDBS != null && offLineVodDetailDBS.size() > 0) {
            Gson gson = new Gson();
            String detailsJson = gson.toJson(offLineVodDetailDBS);
            LogUtils.e("loglog", "size: " + offLineVodDetailDBS.size() + "    json: " + detailsJson);
            playBackService.postOffLineVodDedail(activityContext, userInfoHelper.getAccess_token(), detailsJson, 0, new IBaseResponse<String>() {
                @Override
                public void onSuccess(String s) {

                    LogUtils.e("loglog", "提交离线播放信息成功");
                }

                @Override
                public void onError(String error) {

                    LogUtils.e("loglog", "提交离线播放信息失败___" + error);
                }
            });
        }
    }

    /**
     * 开始倒计时
     */
    public void startThreeCountDown() {
        // The disposable is kept in mThreeDisposable so disposeCountDown can stop this timer. It
        // is also added to rxManage.
        TimerUtils.timerInterval(1000L, new TimerUtils.ITimerUtils() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mThreeDisposable = disposable;
                rxManage.add(disposable);
            }

            @Override
            public void onNext(Long aLong) {
                // The dialog is dismissed when the emitted value reaches 3. Earlier values do
                // nothing.
                if (aLong == 3) {
                    //停止定时操作
                    disposeCountDown();
                    mView.dismissAddDownloadDialog();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(activityContext, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 停止倒计时
     */
    public void disposeCountDown() {
        // Guards make repeated calls, or calls before any countdown started, do nothing.
        if (mThreeDisposable != null && !mThreeDisposable.isDisposed()) {
            mThreeDisposable.dispose();
        }
    }

    /**
     * 设置起始播放时间信息
     */
    public void setStartTime() {
        startTime = new Date().getTime();
    }

    /**
     * 获取是否播放10分钟信息
     */
    public boolean hasTenMinutes(String vodId) {

        // The interval is measured from the last setStartTime or the previous call, because
        // startTime is reset right after. If neither ran, startTime is 0.
        boolean hasTime = livePlayService.hasTenMinutes(activityContext, dbMethods, vodId, startTime);
        startTime = new Date().getTime();
        return hasTime;
    }

    /**
     * 获取是否评价过
     */
    public void getHasEvaluate(String vodId, int classType) {
        livePlayService.getHasEvaluate(activityContext, userInfoHelper.getAccess_token(), vodId, classType, new IBaseResponse<String>() {
            @Override
            public void onSuccess(String aBoolean) {
                // Boolean.valueOf yields true only for "true" (any case). Any other response,
                // including null, becomes false.
                mView.setHasEvalaute(Boolean.valueOf(aBoolean));
            }

            @Override
            public void onError(String error) {
                mView.showToast(error);
            }
        });
    }

    /**
     * 保存播放过的课程Id
     */
    public void putRecordId(String courseId, String vodId, boolean isPlaybackValid) {
        // Only valid playbacks overwrite the single recordKey, so just the most recent course and
        // video pair is remembered.
        if (isPlaybackValid) {
            recordIdSp.put("recordKey", (courseId + "_" + vodId)).commit();
        }
    }

    @Override
    public String getRecordKey() {
        // Returns "" when nothing was saved, which loadSubjectData treats as no match.
        return (String) recordIdSp.getObject("recordKey", "");
    }

    /**
     * 获取保存好的后台播放状态,默认false
     */
    public boolean getBgPlaySate() {
        // The stored value must be a boolean for this cast to work.
        return (boolean) bgplaySp.getObject("bgplayKey", false);
    }

    /**
     * 获取自动播放状态
     */
    public boolean getAutoPlaySate() {
        // Auto-play defaults to true when no value was saved.
        return (boolean) autoPlaySp.getObject("autoplayKey", true);
    }

    /**
     * 发送播放完成通知
     */
    public void postPlayFinish(String finish) {
        rxManage.post("record_play_finish", finish);
    }

    @Override
    public void startDownload(DownloadInfoPolyvBean downloadInfo) {
        // On success the dialog is shown with false. getDownloadInfo uses true when the video was
        // already added.
        DownloadMethodCall.getInstance().startDownload(2, null, downloadInfo, new MethodChannel.Result() {
            @Override
            public void success(Object o) {
                mView.showAddDownLoadDialog(false);//第一次开始下载
            }

            @Override
            public void error(String s, String s1, Object o) {
                mView.showToast("下载失败——" + s1);
            }

            @Override
            public void notImplemented() {
                mView.showToast("下载失败——notImplemented");
            }
        });
    }

    @Override
    public void getDownloadInfo(DownloadInfoPolyvBean downloadInfo) {
        //先获取下载状态在确定下载
        DownloadMethodCall.getInstance().getDownloadVedioState(downloadInfo.getVodId(), downloadInfo.getClassId() + DownClassTypeEnum.录播.name(), new IBaseResponse<Integer>() {
            @Override
            public void onSuccess(Integer downLoadState) {
                // -1 is the only state that leads to a new download, via the network check. Any
                // other state shows the already-added dialog.
                if (downLoadState == -1) {
                    //只有未下载状态可以点击下载
                    mView.checkNetWorkForDownLoad();
                } else {
                    //已添加下载
                    mView.showAddDownLoadDialog(true);
                }
            }

            @Override
            public void onError(String error) {
                // Errors are only logged, so the view gets no feedback when the state lookup
                // fails.
                LogUtils.e("getDownloadInfo" + error);
            }
        });
    }
}
