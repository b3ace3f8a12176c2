/*
 * Backs the playback screen's presenter. It saves and restores each user's resume position in
 * shared preferences. It builds an offline viewing record when playback resumes, then stores and
 * uploads it when playback pauses. It runs two one-second timers that close the add-download
 * dialog and hide the buttons, queries the live-play and playback routing services, and assembles
 * download beans from a PlayBackInfoBean. State shared across calls includes the pending viewing
 * records, from resume until pause, startTime for the ten-minute check, and evaluateState, which
 * the "VedioPlayType" event updates.
 */
package com.mirenor.librarys.playback.ui.playback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mirenor.librarys.base.arouter.provider.LivePlayService;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.base.BaseRxPresenterImpl;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.base.bean.db.OffLineVodDetailDB;
import com.mirenor.librarys.base.bean.db.OffLineVodDetailSeeAiDB;
import com.mirenor.librarys.base.bean.em.CourseTypeEnum;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.base.utils.TimerUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.downloadnew.DownloadInfoGenseeBean;
import com.mirenor.librarys.downloadnew.DownloadStatusNew;
import com.mirenor.librarys.main.fboost.DownloadMethodCall;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PlayBackPresenter extends BaseRxPresenterImpl<PlayBackContract.View> implements PlayBackContract.Presenter {

    /**
     * Keys here have the form "<SSO id>_<vod>", so each user keeps a separate position for the
     * same video.
     */
    private SharepreferenceUtils pstionSp;
    /**
     * Holds the background-play flag read by getBgPlaySate under "bgplayKey".
     */
    private SharepreferenceUtils bgplaySp;
    private DbMethods dbMethods;
    private Activity activityContext;
    private UserInfoHelper userInfoHelper;
    /**
     * Created by insertOffLineVodResumeToDB for type 0 and completed and saved by
     * insertOffLineVodPauseToDB for the same type; a new resume replaces any record not yet saved.
     */
    private OffLineVodDetailDB offLineVodDetailDB;
    /**
     * Same resume-then-pause lifecycle as offLineVodDetailDB, but for type 1.
     */
    private OffLineVodDetailSeeAiDB offLineVodDetailSeeAiDB;
    /**
     * Wall-clock milliseconds; stays 0 until setStartTime or hasTenMinutes assigns it.
     */
    private long startTime;
    /**
     * Holds whatever Integer the "VedioPlayType" event last delivered, or 0 if onRxMange was never
     * called or no event arrived.
     */
    private int evaluateState;

    public int getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(int evaluateState) {
        this.evaluateState = evaluateState;
    }

    /**
     * Filled by ARouter.inject in the constructor; hasTenMinutes and getHasEvaluate depend on it.
     */
    @Autowired(name = "/liveplay/LivePlayService")
    LivePlayService livePlayService;

    /**
     * Also filled by ARouter.inject; postOffLineVodDedail sends its uploads through it.
     */
    @Autowired(name = "/playback/PlayBackService")
    PlayBackService playBackService;


    @Inject
    public PlayBackPresenter(Activity activityContext, DbMethods dbMethods,UserInfoHelper userInfoHelper) {
        this.activityContext = activityContext;
        this.dbMethods = dbMethods;
        this.userInfoHelper = userInfoHelper;
        pstionSp = new SharepreferenceUtils(activityContext,"gensee_lastPosition", 32768);
        bgplaySp = new SharepreferenceUtils(activityContext,"bgplay", 32768);
        // Injection has to run here, before any method that uses the @Autowired service fields, or
        // those fields stay null.
        ARouter.getInstance().inject(this);
    }

    /**
     * Registers the listener that keeps evaluateState current; events emitted before this call do
     * not update it.
     */
    public void onRxMange(){
        rxManage.on("VedioPlayType", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                setEvaluateState(integer);
            }
        });
    }
    /**
     * 得到上次点播播放进度
     *
     * @param vod 上次点播播放的vod
     * @return
     */
    @Override
    public int getLastPosition(String vod) {
        // Example: SSO id 42 and vod "abc" read key "42_abc", and 0 comes back when nothing is
        // saved yet; the int cast expects the Integer that putCurrentPosition stores.
        return (int) pstionSp.getObject(userInfoHelper.getSSO_id() + "_" + vod, 0);
    }

    /**
     * 保存播放进度
     *
     * @param vod         vod
     * @param posotionInt position
     */
    @Override
    public void putCurrentPosition(String vod, int posotionInt) {
        // commit writes synchronously, so the position is stored on disk before this method
        // returns.
        pstionSp.put(userInfoHelper.getSSO_id() + "_" + vod, posotionInt).commit();
    }

    /**
     * 插入离线视频播放记录到DB
     *
     * @param videoId        videoId
     * @param videoStartTime videoStartTime
     * @param videoTotalTime videoTotalTime
     * @param type           type  0:看直播的回放   1:录播
     */
    @Override
    public void insertOffLineVodResumeToDB(String videoId, int videoStartTime, int videoTotalTime, int type) {

        // Nothing is written to the database here; only the pause call persists the record. A type
        // other than 0 or 1 does nothing.
        if (type == 0) {
            offLineVodDetailDB = new OffLineVodDetailDB();
            offLineVodDetailDB.setVideoId(videoId);
            offLineVodDetailDB.setUserId(userInfoHelper.getSSO_id());
            offLineVodDetailDB.setUserMobile(userInfoHelper.getUserInfo().getMobileNo());
            offLineVodDetailDB.setVideoTotalTime(videoTotalTime);
            offLineVodDetailDB.setVideoStartTime(videoStartTime);
            // Looking start time in epoch milliseconds, paired with the lookEndTime that the pause
            // call sets.
            offLineVodDetailDB.setLookStartTime(new Date().getTime());
            offLineVodDetailDB.setIsOfflive(0);
        } else if (type == 1) {
            offLineVodDetailSeeAiDB = new OffLineVodDetailSeeAiDB();
            offLineVodDetailSeeAiDB.setVideoId(videoId);
            offLineVodDetailSeeAiDB.setUserId(userInfoHelper.getSSO_id());
            offLineVodDetailSeeAiDB.setUserMobile(userInfoHelper.getUserInfo().getMobileNo());
            offLineVodDetailSeeAiDB.setVideoTotalTime(videoTotalTime);
            offLineVodDetailSeeAiDB.setVideoStartTime(videoStartTime);
            offLineVodDetailSeeAiDB.setLookStartTime(new Date().getTime());
            offLineVodDetailSeeAiDB.setIsOfflive(0);
        }

    }

    /**
     * 插入离线视频播放记录到DB
     *
     * @param videoEndTime videoEndTime
     * @param type         type  0:看直播的回放   1:录播
     */
    @Override
    public void insertOffLineVodPauseToDB(int videoEndTime, int type) {

        // Saves only when a resume of the same type created a record with a non-empty videoId;
        // otherwise nothing is stored or posted.
        if (type == 0) {
            if (offLineVodDetailDB != null && !TextUtils.isEmpty(offLineVodDetailDB.getVideoId())) {
                offLineVodDetailDB.setVideoEndTime(videoEndTime);
                offLineVodDetailDB.setLookEndTime(new Date().getTime());
                // Inserts the completed record and then uploads the stored rows right away, so the
                // server receives this session together with earlier ones.
                dbMethods.insertOffLineVodDetail(offLineVodDetailDB);
                //在这里将离线点播看视频信息提交到服务器
                postOffLineVodDedail(userInfoHelper.getSSO_id(), type);
            }
        } else if (type == 1) {
            // Same guard as type 0, applied to the record created for type 1.
            if (offLineVodDetailSeeAiDB != null && !TextUtils.isEmpty(offLineVodDetailSeeAiDB.getVideoId())) {
                offLineVodDetailSeeAiDB.setVideoEndTime(videoEndTime);
                offLineVodDetailSeeAiDB.setLookEndTime(new Date().getTime());
                dbMethods.insertOffLineVodDetailSeeAi(offLineVodDetailSeeAiDB);
                //在这里将离线点播看视频信息提交到服务器
                postOffLineVodDedail(userInfoHelper.getSSO_id(), type);
            }
        }

    }

    /**
     * 提交离线点播看视频信息
     *
     * @param vodId vodId
     * @param type  type  0:看直播的回放   1:录播
     */
    @Override
    public void postOffLineVodDedail(int vodId, int type) {

        // Reads every row stored for the given id from the table for this type, serializes the
        // whole list to JSON with Gson, and posts it with the user's access token. An empty or
        // null list sends nothing. Success and failure are only logged, and no rows are removed
        // here.
        if (type == 0) {
            List<OffLineVodDetailDB> list = dbMethods.queryOffLineVodDetailForVodId(vodId);
            if (list != null && list.size() > 0) {
                String json = new Gson().toJson(list);
                LogUtils.e("loglog", "size: " + list.size() + "    json: " + json);
                playBackService.postOffLineVodDedail(activityContext, userInfoHelper.getAccess_token(), json, type, new IBaseResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.e("loglog", "提交离线播放信息成功");
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.e("loglog", "提交离线播放信息失败___" + error);
                    }
                });
            }
        } else if (type == 1) {
            // Type 1 follows the same steps against the SeeAi table; any other type value sends
            // nothing.
            List<OffLineVodDetailSeeAiDB> list = dbMethods.queryOffLineVodDetailSeeAiForVodId(vodId);
            if (list != null && list.size() > 0) {
                String json = new Gson().toJson(list);
                LogUtils.e("loglog", "size: " + list.size() + "    json: " + json);
                playBackService.postOffLineVodDedail(activityContext, userInfoHelper.getAccess_token(), json, type, new IBaseResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.e("loglog", "提交离线播放信息成功");
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.e("loglog", "提交离线播放信息失败___" + error);
                    }
                });
            }
        }


    }

    /**
     * Handle for the dialog countdown; disposeCountDown stops the timer through it.
     */
    private Disposable mDisposable;

    /**
     * 开始倒计时
     */
    @Override
    public void startCountDown() {

        // Ticks once per second. When the tick value reaches 3, the timer is disposed and the
        // add-download dialog is dismissed. A second call before disposal overwrites mDisposable,
        // leaving the earlier timer reachable only through rxManage.
        TimerUtils.timerInterval(1000, new TimerUtils.ITimerUtils() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so disposeCountDown can stop this timer early, and added to rxManage so it
                // is released with the presenter's other subscriptions.
                mDisposable = d;
                rxManage.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                if (aLong == 3) {
                    // Disposing before touching the view stops any further ticks from calling the
                    // view again.
                    disposeCountDown();
                    mView.dismissAddDownloadDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A timer error is shown to the user as the Throwable's text.
                ToastUtils.showToast(activityContext, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 结束倒计时
     */
    @Override
    public void disposeCountDown() {
        // The null check covers calls made before any countdown started, and the isDisposed check
        // makes repeated calls harmless.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Handle for the button-hiding countdown, separate from mDisposable so the two timers can run
     * and stop independently.
     */
    private Disposable mSixDisposable;

    /**
     * 开始倒计时
     */
    public void startSixCountDown() {

        TimerUtils.timerInterval(1000, new TimerUtils.ITimerUtils() {

            @Override
            public void onSubscribe(Disposable d) {
                mSixDisposable = d;
                rxManage.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                // At tick value 6 the buttons are hidden first, and then this timer stops.
                if (aLong == 6) {
                    mView.hideBttonsView();
                    disposeSixCountDown();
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

    public void disposeSixCountDown() {
        // Same guards as disposeCountDown, applied to the six-tick timer.
        if (mSixDisposable != null && !mSixDisposable.isDisposed()) {
            mSixDisposable.dispose();
        }
    }

    /**
     * 记录直播开始和结束的时间
     */
    public void setStartTime() {
        // Sets the reference point that the next hasTenMinutes call measures from.
        startTime = new Date().getTime();
    }


    /**
     * 直播开始和结束的时间大于10分钟
     */
    public boolean hasTenMinutes(String LiveId) {
        // The check itself runs in LivePlayService with the stored startTime; if setStartTime was
        // never called, startTime is still 0.
        boolean b = livePlayService.hasTenMinutes(activityContext, dbMethods, LiveId, startTime);
        // Resets the reference to now, so each call measures from the previous check rather than
        // from the first start.
        startTime = new Date().getTime();
        return b;
    }

    /**
     * 网络请求评价
     *
     * @param classplanliveid
     * @param roletype
     */
    public void getHasEvaluate(String classplanliveid, int roletype) {
        livePlayService.getHasEvaluate(activityContext, userInfoHelper.getAccess_token(), classplanliveid
                , roletype, new IBaseResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Boolean.valueOf gives true only for "true", ignoring case; any other
                        // string, including null, gives false.
                        mView.setHasEvalaute(Boolean.valueOf(data));
                    }

                    @Override
                    public void onError(String error) {
                        // The error text from the service is shown to the user as is.
                        mView.showToast(error);
                    }
                });
    }

    /**
     * 获取后台播放的状态 初始为false；
     * @return
     */
    public boolean getBgPlaySate() {
        // Returns false when the key has never been written; the cast expects a Boolean to be
        // stored under "bgplayKey".
        return (Boolean) bgplaySp.getObject("bgplayKey",false);
    }

    @Override
    public void startDownload(DownloadInfoGenseeBean bean) {
        // Hands the bean to DownloadMethodCall with the literal 1 and a null third argument.
        // Success shows the add-download dialog with false. Both error and notImplemented only
        // show a toast.
        DownloadMethodCall.getInstance().startDownload(1, bean, null, new MethodChannel.Result() {
            @Override
            public void success( Object result) {
                mView.showAddDownLoadDialog(false);
            }

            @Override
            public void error( String errorCode,  String errorMessage,  Object errorDetails) {
                mView.showToast("下载失败——"+errorMessage);
            }

            @Override
            public void notImplemented() {
                mView.showToast("下载失败——notImplemented");
            }
        });
    }

    @Override
    public void getDownloadInfo(DownloadInfoGenseeBean bean) {
        DownloadMethodCall.getInstance().getDownloadVedioState(bean.getVodId(), bean.getClassId(), new IBaseResponse<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // A state of -1 leads to the network check before downloading; any other state
                // shows the add-download dialog with true. Errors are only logged.
                if (data==-1){
                    mView.checkNetWorkForDownLoad();
                }else {
                    mView.showAddDownLoadDialog(true);
                }
            }

            @Override
            public void onError(String error) {
                LogUtils.e("getDownloadInfo"+ error);
            }
        });
    }

    @Override
    public DownloadInfoGenseeBean getDownloadInfoGenseeBean(Context context, String uid,PlayBackInfoBean playBackBean, String vodInfo,int type) {
        DownloadInfoGenseeBean info = new DownloadInfoGenseeBean();
        info.setServiceType(playBackBean.getServiceType());
        // Integer.valueOf throws NumberFormatException if uid is not a decimal integer string.
        info.setUid(Integer.valueOf(uid));
        info.setGenseeDomainName(playBackBean.getGenseeDomainName());
        info.setNickname(playBackBean.getNickname());
        info.setK(playBackBean.getK());
        info.setClassName(playBackBean.getDownloadPojo().getCommodityName());
        // The class id is the commodity id with the enum constant's name appended. For example,
        // commodity id 7 with 直播 gives "7直播". A type matching neither constant leaves classId,
        // vedioType and classLabel unset.
        if(type==DownClassTypeEnum.直播.getType()){
            info.setClassId(playBackBean.getDownloadPojo().getCommodityId()+ DownClassTypeEnum.直播.name());
            info.setVedioType(1);
            info.setClassLabel(DownClassTypeEnum.直播.name());
        }else if (type==DownClassTypeEnum.SeeAi.getType()){
            info.setClassId(playBackBean.getDownloadPojo().getCommodityId()+DownClassTypeEnum.SeeAi.name());
            info.setVedioType(1);
            info.setClassLabel(DownClassTypeEnum.SeeAi.name());
        }
        // A null picture becomes an empty string, so classPic is never null.
        info.setClassPic(playBackBean.getDownloadPojo().getPic() != null ? playBackBean.getDownloadPojo().getPic() : "");
        // A new entry starts in the DEFAULT state with zero sizes and duration and an empty local
        // path.
        info.setVedioState(DownloadStatusNew.DEFAULT.ordinal());
        info.setVedioTitle(playBackBean.getDownloadPojo().getClassplanLiveName());
        info.setVedioSizeAll(0);
        info.setVedioSizeDownload(0);
        info.setVedioDuration(0);
        info.setVedioJson(vodInfo);
        info.setVodId(playBackBean.getVodId());
        info.setVodLocalPath("");
        info.setClassPackageID(playBackBean.getDownloadPojo().getSeeAiClassPackageId());
        info.setClassPackageName(playBackBean.getDownloadPojo().getSeeAiClassPackageName());
        return info;
    }

    @Override
    public DownloadCourse getDownloadCourse(Context context, String uid, PlayBackInfoBean playBackInfoBean) {
       DownloadCourse downloadCourse=new DownloadCourse();
        // The first ownerId assignment from uid is overwritten below, so the stored owner is
        // always the SSO id from the app component's UserInfoHelper.
        downloadCourse.setOwnerId(uid);
        downloadCourse.setSubjectId(playBackInfoBean.getDownloadPojo().getClassplanId());
        downloadCourse.setSubjectName(playBackInfoBean.getDownloadPojo().getClassplanName());
        downloadCourse.setOwnerId(String.valueOf(AppUtils.getAppComponent(context).getUserInfoHelper().getSSO_id()));
        downloadCourse.setOrderId(playBackInfoBean.getDownloadPojo().getOrderId());
        downloadCourse.setCommodityId(playBackInfoBean.getDownloadPojo().getCommodityId());
        downloadCourse.setCourseTitle(playBackInfoBean.getDownloadPojo().getCommodityName());
        downloadCourse.setUserPlanId(playBackInfoBean.getDownloadPojo().getUserplanId());
        // Stores the enum ordinal, so reordering CourseTypeEnum changes the value saved for live
        // courses.
        downloadCourse.setCourseType(CourseTypeEnum.直播课.ordinal());//是直播课
        downloadCourse.setOwnerId(String.valueOf(AppUtils.getAppComponent(context).getUserInfoHelper().getSSO_id()));
        return downloadCourse;
    }

    @Override
    public DownloadPlayback getDownloadPlayback(Context context, String uid, PlayBackInfoBean playBackInfoBean) {
        DownloadPlayback downloadPlayback=new DownloadPlayback();
        // Overwritten below by the SSO id string, as in getDownloadCourse.
        downloadPlayback.setOwnerId(uid);
        downloadPlayback.setVodId(playBackInfoBean.getVodId());
        downloadPlayback.setDomain(playBackInfoBean.getGenseeDomainName());
        downloadPlayback.setServiceType(playBackInfoBean.getServiceType());
        downloadPlayback.setNickname(playBackInfoBean.getNickname());
        downloadPlayback.setKValue(playBackInfoBean.getK());
        downloadPlayback.setOwnerId(String.valueOf(AppUtils.getAppComponent(context).getUserInfoHelper().getSSO_id()));
        downloadPlayback.setTeacherName(playBackInfoBean.getDownloadPojo().getTeacherName());
        downloadPlayback.setTitle(playBackInfoBean.getDownloadPojo().getClassplanLiveName());
        downloadPlayback.setClassPlanLiveName(playBackInfoBean.getDownloadPojo().getClassplanLiveName());//直播间名称
        downloadPlayback.setClassPlanId(playBackInfoBean.getDownloadPojo().getClassplanId());
        downloadPlayback.setClassPlanName(playBackInfoBean.getDownloadPojo().getClassplanName());//班次名称
        // The live id takes priority and the SeeAi id is the fallback; when both are empty,
        // classPlanLiveId is left unset.
        if(!TextUtils.isEmpty(playBackInfoBean.getDownloadPojo().getClassplanLiveId())
        ){
            downloadPlayback.setClassPlanLiveId(playBackInfoBean.getDownloadPojo().getClassplanLiveId());//获取id,直播或者录播
        }else if(!TextUtils.isEmpty(playBackInfoBean.getDownloadPojo().getSeeAiClassplanLiveId())){
            downloadPlayback.setClassPlanLiveId(playBackInfoBean.getDownloadPojo().getSeeAiClassplanLiveId());//获取id,直播或者录播
        }
        // The nested course is built from the same inputs, so its owner and class plan fields
        // match this playback's.
        downloadPlayback.setCourse(getDownloadCourse(context,uid,playBackInfoBean));
        return downloadPlayback;
    }
}
