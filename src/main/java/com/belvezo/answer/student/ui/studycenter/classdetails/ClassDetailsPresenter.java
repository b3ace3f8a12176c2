/*
 * Presenter for a class-details screen that builds the flat item list a view's adapter draws for
 * one chosen date, opens live or replay sessions, downloads and opens study material, and starts a
 * customer-support chat. The view receives the `data` list once and keeps that reference; later
 * loads clear and refill the same list and then call `notifyAdapter`. For a date, `loadData` shows
 * an arrow and a loading item, fetches the schedule, and passes it to `loadHopeData`.
 * `loadHopeData` fetches the hope entries, appends both sets of rows, and records the date in
 * `successTIme`. `setData` must run before any load, since loads and the chat entry read
 * `courseBean`.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.udesk.UdeskSDKManager;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.enumbean.ClassDetailsType;
import com.belvezo.answer.student.enumbean.PlayBackType;
import com.belvezo.answer.student.enumbean.YourHopeType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ClassDetailsBean;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.modelbean.YourHopeBean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.HttpUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import udesk.core.UdeskCallBack;
import udesk.core.UdeskCoreConst;

/**
 * Class Details Presenter
 */

@ActivityScope
public class ClassDetailsPresenter extends RxPresenterImpl<ClassDetailsContract.View> implements ClassDetailsContract.Presenter {
    /**
     * Injected collaborators; `activityContext` is passed to error formatting, permission checks,
     * file opening and the chat SDK.
     */
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private SharepreferenceUtil sharepreferenceUtils;
    /**
     * Calendar dates for the view; `setData` appends to this list rather than replacing it.
     */
    private List<ClassDetailsCalendarBean> dateData;
    /**
     * Adapter rows shared by reference with the view. It stays null until the first `loadData`, so
     * `loadArrowData`, `loadErrorOrNullData` and `loadLoading` need that call to have run first.
     */
    private List<ClassDetailsBean> data;
    /**
     * Created once and reused, so `loadLoading(false)` can remove the same instance that
     * `loadLoading(true)` added.
     */
    private ClassDetailsBean classDetailsLoadingBean;
    private ClassDetailsBean classDetailsArrowBean;
    private StudyCenterBean.CourseBean courseBean;
    /**
     * Kept so a new date can cancel the previous schedule request before its result lands in the
     * cleared list.
     */
    private Subscription subscriptionLiveDetail;
    /**
     * Kept so a new date can cancel the previous hope request before it appends rows for the old
     * date.
     */
    private Subscription subscriptionHopeData;
    /**
     * Date whose rows were fully built; cleared at the start of every reload and set only in the
     * hope success callback.
     */
    private String successTIme;
    //下载相关
    private DownloadManager downloadManager;
    /**
     * Written on an io thread by the size lookup and read on the main thread in `onCompleted`,
     * after the lookup has finished.
     */
    private String size = "";
    /**
     * Guard against overlapping size lookups: false from the moment `download` starts until the
     * lookup completes or the permission check fails.
     */
    private boolean loadOk = true;

    @Inject
    public ClassDetailsPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, SharepreferenceUtil sharepreferenceUtils) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.sharepreferenceUtils = sharepreferenceUtils;
        this.dateData = new ArrayList<>();
        this.classDetailsLoadingBean = new ClassDetailsBean();
        classDetailsLoadingBean.setItemType(ClassDetailsType.加载页面.ordinal());
        classDetailsArrowBean = new ClassDetailsBean();
        classDetailsArrowBean.setItemType(ClassDetailsType.箭头页面.ordinal());
        downloadManager = DownloadService.getDownloadManager();
        downloadManager.setTargetFolder(FileUtils.getSDPATH() + "/kuaiDa/ziliao");
    }

    @Override
    public void startVCountDown(int time, final boolean isAlpha) {
        Subscription rxSubscriptionTime = Observable.timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e, activityContext);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (isAlpha) {
                            mView.startAlpha();
                        } else {
                            mView.startV();
                        }
                    }
                });
        // Registered with `rxManage`, as every subscription in this presenter is.
        rxManage.add(rxSubscriptionTime);
    }

    @Override
    public void setData(List<ClassDetailsCalendarBean> dateData, StudyCenterBean.CourseBean courseBean) {
        this.dateData.addAll(dateData);
        this.courseBean = courseBean;
        mView.addDateData(this.dateData);
    }

    @Override
    public void loadArrowData() {
        data.add(classDetailsArrowBean);
    }

    @Override
    public void loadErrorOrNullData(String time) {
        ClassDetailsBean classDetailsBean = new ClassDetailsBean();
        classDetailsBean.setItemType(ClassDetailsType.为空或异常页面.ordinal());
        classDetailsBean.setTime(time);
        data.add(classDetailsBean);
    }

    @Override
    public void loadLoading(boolean b) {
        if (b) {
            data.add(classDetailsLoadingBean);
        } else {
            data.remove(classDetailsLoadingBean);
        }
    }

    @Override
    public void loadData(final String time) {
        // A date is reloaded only if it differs from the one whose full load is shown. successTIme
        // is set only at the end of a successful hope load, so a date that failed or was cut off
        // can be requested again.
        if (!time.equals(successTIme)) {
            // On the first call the list is created and given to the view once; after that it is
            // cleared in place so the view's reference stays valid.
            if (data == null) {
                data = new ArrayList<>();
                mView.showData(data);
            } else {
                data.clear();
            }
            // Both pending requests are cancelled before the reload, so a late response for the
            // old date cannot add rows to the list now used for the new date.
            if (subscriptionLiveDetail != null && !subscriptionLiveDetail.isUnsubscribed()) {
                subscriptionLiveDetail.unsubscribe();
            }
            if (subscriptionHopeData != null && !subscriptionHopeData.isUnsubscribed()) {
                subscriptionHopeData.unsubscribe();
            }
            // Cleared before the request, so a load cut off here leaves no recorded date and the
            // same date can be asked for again.
            successTIme = null;
            // Rows become [arrow, loading] and the view redraws at once, before the network call.
            loadArrowData();
            loadLoading(true);
            mView.notifyAdapter();

            // The schedule and the hope entries are fetched one after the other; the hope request
            // starts only from this success callback, which hands it the schedule list.
            subscriptionLiveDetail = httpMethods.getLiveDetail(app.getAccess_token(), courseBean.getUserPlanId(), time)
                    .compose(RxUtil.<List<ClassTableBean>>rxSchedulerHelper())
                    .compose(RxUtil.<List<ClassTableBean>>httpResult())
                    .subscribe(new Action1<List<ClassTableBean>>() {
                                   @Override
                                   public void call(List<ClassTableBean> classTableBeanList) {
                                       loadHopeData(classTableBeanList, time);//加载你的希望
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       // On failure all rows, including the loading row, are
                                       // replaced with the arrow and an error row for this date.
                                       // `successTIme` stays null, so a retry is allowed.
                                       data.clear();
                                       loadArrowData();
                                       loadErrorOrNullData(time);
                                       mView.notifyAdapter();
                                       mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                                   }
                               }
                    );
            rxManage.add(subscriptionLiveDetail);
        }
    }

    @Override
    public void getLiveInfo(String classplanLiveId) {
        Subscription rxSubscription = httpMethods.getLiveInfo(app.getAccess_token(), classplanLiveId)
                .compose(RxUtil.<LiveInfoBean>rxSchedulerHelper())
                .compose(RxUtil.<LiveInfoBean>httpResult())
                .subscribe(new Action1<LiveInfoBean>() {
                               @Override
                               public void call(LiveInfoBean bean) {
                                   if (bean != null && !TextUtils.isEmpty(bean.getGenseeDomainName()) && !TextUtils.isEmpty(bean.getLivenum())) {
                                       mView.goToLivePlayActivity(bean);
                                   } else {
                                       mView.showToast("获取直播间数据失败", Toast.LENGTH_SHORT);
                                   }
                               }
                           }
                        ,
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                            }
                        });
        rxManage.add(rxSubscription);
    }

    @Override
    public void getReplayInfo(String classplanLiveId) {
        Subscription rxSubscription = httpMethods.getReplayInfo(app.getAccess_token(), classplanLiveId)
                .compose(RxUtil.<PlayBackInfo>rxSchedulerHelper())
                .compose(RxUtil.<PlayBackInfo>httpResult())
                .subscribe(new Action1<PlayBackInfo>() {
                               @Override
                               public void call(PlayBackInfo bean) {
                                   if (bean != null) {
                                       int type = bean.getType();
                                       if (PlayBackType.无视频.ordinal() == type) {
                                           mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                       } else if (PlayBackType.展视互动.ordinal() == type) {
                                           mView.goToPlayBackActivity(bean);
                                       } else if (PlayBackType.CC录播.ordinal() == type) {
                                           if (!TextUtils.isEmpty(bean.getReplayUrl())) {
                                               mView.goWebview(bean.getReplayUrl());
                                           } else {
                                               mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                           }
                                       } else if (PlayBackType.保利威视.ordinal() == type) {
                                           if (!TextUtils.isEmpty(bean.getReplayUrl())) {
                                               mView.goWebview(bean.getReplayUrl());
                                           } else {
                                               mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                           }
                                       }
                                   } else {
                                       mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                   }
                               }
                           }
                        ,
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                            }
                        });
        rxManage.add(rxSubscription);
    }

    /**
     * 加载你的希望数据
     */
    @Override
    public void loadHopeData(final List<ClassTableBean> classTableBeanList, final String time) {
        subscriptionHopeData = httpMethods.getYourHope(app.getAccess_token(), courseBean.getUserPlanId(), time)
                .compose(RxUtil.<List<YourHopeBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<YourHopeBean>>httpResult())
                .subscribe(new Action1<List<YourHopeBean>>() {
                               @Override
                               public void call(List<YourHopeBean> yourHopeBeanList) {
                                   // Each schedule group adds a 标题页面 row with the class plan name,
                                   // then one 直播状态页面 row per live session, copying its id, name,
                                   // teacher, time, status and attendance fields.
                                   for (ClassTableBean classTableBean : classTableBeanList) {
                                       ClassDetailsBean classDetailsBean = new ClassDetailsBean();
                                       classDetailsBean.setItemType(ClassDetailsType.标题页面.ordinal());
                                       classDetailsBean.setTitle(classTableBean.getClassplanName());
                                       data.add(classDetailsBean);
                                       for (ClassTableBean.ListBean bean : classTableBean.getList()) {
                                           ClassDetailsBean classDetailsBeanL = new ClassDetailsBean();
                                           classDetailsBeanL.setItemType(ClassDetailsType.直播状态页面.ordinal());
                                           classDetailsBeanL.setClassplanLiveId(bean.getClassplanLiveId());
                                           classDetailsBeanL.setClassplanLiveName(bean.getClassplanLiveName());
                                           classDetailsBeanL.setTeacher(bean.getTeacher());
                                           classDetailsBeanL.setTime(bean.getTime());
                                           classDetailsBeanL.setClassStatus(bean.getClassStatus());
                                           classDetailsBeanL.setIsAttend(bean.getIsAttend());
                                           classDetailsBeanL.setAttendPer(bean.getAttendPer());
                                           data.add(classDetailsBeanL);
                                       }
                                   }
                                   // With no sessions and no hope entries, a single empty-state
                                   // row is added, with an empty date string instead of the date.
                                   if (classTableBeanList.size() == 0 && yourHopeBeanList.size() == 0) {
                                       loadErrorOrNullData("");
                                   } else {
                                       if (yourHopeBeanList.size() != 0) {
                                           // 下载资料 entries with empty data are dropped in place.
                                           // The index is stepped back after each removal so the
                                           // element that moves into the freed slot is still
                                           // checked; for [A(empty), B], removing A at i=0 sets i
                                           // to -1, and i=0 then checks B.
                                           for (int i = 0; i < yourHopeBeanList.size(); i++) {
                                               YourHopeBean yourHopeBean = yourHopeBeanList.get(i);
                                               if (yourHopeBean.getType() == YourHopeType.下载资料.ordinal()) {
                                                   boolean isEmptyBoolean = StringUtils.isEmpty(yourHopeBean.getData());
                                                   if (isEmptyBoolean) {
                                                       yourHopeBeanList.remove(yourHopeBean);
                                                       i--;
                                                   }
                                               }
                                           }
                                           // If filtering removed every hope entry, the
                                           // empty-state row appears only when there were also no
                                           // sessions; otherwise the session rows stand alone,
                                           // with no hope title.
                                           if (yourHopeBeanList.size() == 0) {
                                               if (classTableBeanList.size() == 0) {
                                                   loadErrorOrNullData("");
                                               }
                                           } else {
                                               ClassDetailsBean classDetailsBean = new ClassDetailsBean();
                                               classDetailsBean.setItemType(ClassDetailsType.标题页面.ordinal());
                                               // The hope section begins with a 标题页面 row whose
                                               // title comes from the `classDetails_your_hope`
                                               // string resource.
                                               classDetailsBean.setTitle(app.getString(R.string.classDetails_your_hope));
                                               data.add(classDetailsBean);
                                               // Hope entries are split into 你希望页面 rows of at most
                                               // four each. Fewer than four give one row holding
                                               // all of them, and each row holds a `subList` view
                                               // over the filtered list.
                                               if (yourHopeBeanList.size() < 4) {
                                                   ClassDetailsBean classDetailsHopeBean = new ClassDetailsBean();
                                                   classDetailsHopeBean.setItemType(ClassDetailsType.你希望页面.ordinal());
                                                   classDetailsHopeBean.setYourHopeBeanList(yourHopeBeanList.subList(0, yourHopeBeanList.size()));
                                                   data.add(classDetailsHopeBean);
                                               } else {
                                                   // `i` counts entries from 1, and every fourth entry
                                                   // closes a full group of four. For 10 entries, i=4
                                                   // adds entries 0–3 and i=8 adds entries 4–7, and the
                                                   // loop ends without adding the last two.
                                                   int i = 1;
                                                   for (YourHopeBean bean : yourHopeBeanList) {
                                                       if (i % 4 == 0) {
                                                           ClassDetailsBean classDetailsHopeBean = new ClassDetailsBean();
                                                           classDetailsHopeBean.setItemType(ClassDetailsType.你希望页面.ordinal());
                                                           classDetailsHopeBean.setYourHopeBeanList(yourHopeBeanList.subList(i - 4, i));
                                                           data.add(classDetailsHopeBean);
                                                       }
                                                       i++;
                                                   }
                                                   // Adds the remainder that the loop left out: for 10
                                                   // entries, 10 % 4 = 2, so the list from index 8 to
                                                   // 10 becomes a final row. For exactly 8 entries the
                                                   // remainder is 0 and no extra row is added.
                                                   if (yourHopeBeanList.size() % 4 != 0) {
                                                       ClassDetailsBean classDetailsHopeBean = new ClassDetailsBean();
                                                       classDetailsHopeBean.setItemType(ClassDetailsType.你希望页面.ordinal());
                                                       classDetailsHopeBean.setYourHopeBeanList(yourHopeBeanList.subList(yourHopeBeanList.size() - yourHopeBeanList.size() % 4, yourHopeBeanList.size()));
                                                       data.add(classDetailsHopeBean);
                                                   }
                                               }
                                           }
                                       }
                                   }
                                   // Only now is the date recorded as loaded, after the loading
                                   // row is gone and all rows are in place, and then the view
                                   // redraws.
                                   loadLoading(false);
                                   successTIme = time;
                                   mView.notifyAdapter();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Same recovery as a schedule failure: any rows built so far are
                                // discarded for the arrow plus an error row for this date, and
                                // `successTIme` stays unset.
                                throwable.printStackTrace();
                                data.clear();
                                loadArrowData();
                                loadErrorOrNullData(time);
                                mView.notifyAdapter();
                                mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                            }
                        });
        rxManage.add(subscriptionHopeData);
    }

    @Override
    public void getTip() {
        if ((boolean) sharepreferenceUtils.getObject("class_tip", true)) {
            mView.showTip();
            sharepreferenceUtils.put("class_tip", false);
            sharepreferenceUtils.commit();
        }
    }

    @Override
    public void download(final String url, final String tag, final String name) {
        if (loadOk) {
            loadOk = false;
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // When the permission check returns false, the guard is reset so the user can tap
            // again after granting access.
            if (!SystemUtil.getPermissions(activityContext, perms, app.getString(R.string.permissions_tip_login))) {
                loadOk = true;
            } else {
                // Reset so a size left from an earlier file is never shown for this one.
                size = "";
                Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        size = HttpUtils.getSize(url);
                        // The lookup emits no items; the result travels through the `size` field,
                        // and completion alone signals that it is ready.
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                // The guard is released here, on the main thread, after the lookup
                                // has ended.
                                loadOk = true;
                                mView.showDownload(size, url, tag, name + FileUtils.getFileSuffix(url));
                                // If a task with this tag exists and its progress is 1.0 and its
                                // file still exists, the dialog is switched straight to the
                                // finished state with the file's folder and name. If the file is
                                // gone, the task is removed so the material can be downloaded
                                // again.
                                if (downloadManager.getDownloadInfo(tag) != null) {
                                    if (downloadManager.getDownloadInfo(tag).getProgress() == 1.0F) {
                                        if (FileUtils.isFileExist(downloadManager.getDownloadInfo(tag).getTargetPath())) {
                                            File file = new File(downloadManager.getDownloadInfo(tag).getTargetPath());
                                            mView.setProgressOK(app.getString(R.string.download_ok), file.getParent(), file.getName());
                                        } else {
                                            downloadManager.removeTask(tag);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ThrowableUtils.overallThrowable(e, activityContext);
                            }

                            @Override
                            public void onNext(String string) {

                            }
                        });
                rxManage.add(rxSubscription);
            }
        } else {
            // A tap while a lookup is running only shows the `download_prepare` toast.
            mView.showToast(app.getString(R.string.download_prepare), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void startOpen(String tag) {
        File file = new File(downloadManager.getDownloadInfo(tag).getTargetPath());
        int type = FileUtils.openFile(activityContext, file);
        CLog.e("ktkt", "type=" + type);
        if (type != 0) {
            if (type == 1) {
                mView.showToast(app.getString(R.string.have_canot_open), Toast.LENGTH_SHORT);
            } else if (type == 2) {
                mView.showToast(app.getString(R.string.have_file_null), Toast.LENGTH_SHORT);
                // On result 2 the task is also removed, so the next `download` call for this tag
                // no longer sees an old finished task.
                downloadManager.removeTask(tag);
            } else if (type == 3) {
                mView.showToast(app.getString(R.string.have_sorry_open), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void startDownload(String tag, String url, String name) {
        try {
            GetRequest request = OkGo.get(url);
            downloadManager.addTask(name, tag, request, new DownloadListener() {
                @Override
                public void onProgress(DownloadInfo downloadInfo) {
                    mView.setProgress("正在为您下载中(" + FileUtils.getPrintSize(downloadInfo.getDownloadLength()) + ")");
                }

                @Override
                public void onFinish(DownloadInfo downloadInfo) {
                    File file = new File(downloadInfo.getTargetPath());
                    mView.setProgressOK(app.getString(R.string.download_ok), file.getParent(), file.getName());
                }

                @Override
                public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopDownload(String tag) {
        try {
            downloadManager.pauseTask(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToUdeskUI() {
        if (courseBean.getUdesk() == null) {
            mView.showToast("暂无无法联系学习顾问", Toast.LENGTH_SHORT);
        } else {
            goToUdeskChatActivity(activityContext, courseBean.getUdesk());
        }
    }

    @Override
    public void goToUdeskChatActivity(Activity context, StudyCenterBean.CourseBean.UdeskInfo udeskInfo) {
        if (TextUtils.isEmpty((udeskInfo.getDomain())) || TextUtils.isEmpty((udeskInfo.getApp_id())) || TextUtils.isEmpty((udeskInfo.getApp_key()))) {
            CLog.e("loglog", "UdeskSDK初始化失败");
        } else {
            UdeskCoreConst.HTTP = "https://";
            UdeskSDKManager.getInstance().initApiKey(context.getApplicationContext(), udeskInfo.getDomain(), udeskInfo.getApp_key(), udeskInfo.getApp_id());
            Map<String, String> info = new HashMap<>();
            info.put("sdk_token", udeskInfo.getSdk_token());
            info.put("cellphone", udeskInfo.getC_phone());

            info.put("nick_name", udeskInfo.getNick_name());
            UdeskSDKManager.getInstance().setUserInfo(context.getApplicationContext(), udeskInfo.getSdk_token(), info);
            UdeskSDKManager.getInstance().setUpdateUserinfo(info);
            UdeskSDKManager.getInstance().lanuchChatByAgentId(context, udeskInfo.getAgent_id());
            // Runs after `initApiKey` and `setUserInfo`, because `setSdkPush` reads the domain,
            // key, token and app id back from the SDK.
            setSdkPush(context, "on");
        }
    }

    @Override
    public void setSdkPush(Activity context, String status) {
        UdeskSDKManager.getInstance().setSdkPushStatus(UdeskSDKManager.getInstance().getDomain(context),
                UdeskSDKManager.getInstance().getAppkey(context),
                UdeskSDKManager.getInstance().getSdkToken(context),
                status,
                UdeskSDKManager.getInstance().getRegisterId(context),
                UdeskSDKManager.getInstance().getAppId(context),
                new UdeskCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        try {
                            JSONObject object = new JSONObject(message);
                            if (object.has("code") && object.getString("code").equals("1000")) {
                                LogUtil.e("setSdkPush", "开启udesk推送服务成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed call is only logged with the SDK's message; the user is not
                        // told.
                        LogUtil.e("setSdkPush", "开启udesk推送服务失败: "+message);
                    }
                }
        );
    }
}
