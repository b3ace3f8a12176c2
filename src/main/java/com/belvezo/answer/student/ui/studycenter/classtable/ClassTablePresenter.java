/*
 * Loads a student's class table over HTTP, gives each ClassTableBean its ListBean rows as sub
 * items, and hands the growing mList to the view. It also fetches live-room and replay details and
 * sends the view to the matching screen or shows a toast. loadData and reFresh share mList and the
 * isRefresh, isInitLoadData and isDataShown flags. The first result goes through showData, and
 * later refresh results replace the list and go through notifyAdapter. Every callback reports back
 * through mView.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.enumbean.PlayBackType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class ClassTablePresenter extends RxPresenterImpl<ClassTableContract.View>
        implements ClassTableContract.Presenter {

    private Context activityContext;

    private StudentApplication app;
    private HttpMethods httpMethods;

    /**
     * Backing list for the view; generateData only appends to it, and only a successful non-empty
     * refresh clears it first.
     */
    private List<MultiItemEntity> mList;
    /**
     * Set by reFresh and cleared only by the error callbacks of the three requests; no success
     * path resets it.
     */
    private boolean isRefresh;
    // True once showData has been given mList
    private boolean isDataShown;

    /**
     * The application supplies the access token and string resources, and the activity serves as
     * the Context for formatting request errors.
     */
    @Inject

    public ClassTablePresenter(StudentApplication application, Activity activity, HttpMethods httpMethods) {
        this.app = application;
        this.activityContext = activity;

        this.httpMethods = httpMethods;
        mList = new ArrayList<>();


    }

    // True until the first load has delivered a result
    private boolean isInitLoadData = true;

    @Override
    public void loadData(String userplanId) {

        // The two RxUtil transforms are applied before subscribing; any failure raised by them or
        // by the request reaches the Throwable callback below.
        Subscription rxSubscription = httpMethods.loadClassTableData(app.getAccess_token(), userplanId)
                .compose(RxUtil.<List<ClassTableBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<ClassTableBean>>httpResult())
                .subscribe(new Action1<List<ClassTableBean>>() {
                    @Override
                    public void call(List<ClassTableBean> classTableBeen) {
                        // The first result is shown even when reFresh started it, and mList is
                        // still empty then, so nothing needs clearing; an empty first result only
                        // shows a toast.
                        if (isInitLoadData) {
                            isInitLoadData = false;
                            if (classTableBeen != null && classTableBeen.size() > 0) {
                                generateData(classTableBeen);
                            } else {
                                mView.showToast("没有直播课程表", Toast.LENGTH_SHORT);
                            }
                        } else {
                            // After the first load, results are applied only for a refresh, and a
                            // null or empty refresh result leaves the old list in place; a plain
                            // loadData result is dropped.
                            if (isRefresh) {
                                if (classTableBeen != null && classTableBeen.size() > 0) {
                                    mList.clear();
                                    generateData(classTableBeen);

                                }
                            }
                        }
                        // Runs on every success path, including dropped or empty results, so the
                        // view's refresh indicator always stops.
                        mView.stopRefrsh();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clearing isRefresh here means a later successful result is dropped
                        // unless reFresh is called again.
                        isRefresh = false;
                        mView.stopRefrsh();

                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);

                    }
                });
        rxManage.add(rxSubscription);

    }

    @Override
    public void generateData(List<ClassTableBean> classTableList) {
        if (classTableList == null || classTableList.size() == 0) return;
        int classTableCount = classTableList.size();
        List<MultiItemEntity> res = new ArrayList<>();
        // Example: two beans with three and zero ListBean rows add two entries to mList, the first
        // carrying three sub items and the second none; sub items are not separate entries of
        // mList.
        for (int i = 0; i < classTableCount; i++) {
            ClassTableBean classTableBean = classTableList.get(i);
            List<ClassTableBean.ListBean> listBeans = classTableBean.getList();
            if (listBeans != null && listBeans.size() > 0) {
                for (int j = 0; j < listBeans.size(); j++) {
                    ClassTableBean.ListBean listBean = listBeans.get(j);
                    classTableBean.addSubItem(listBean);
                }
            }
            res.add(classTableBean);

        }
        mList.addAll(res);

        // The first display goes through showData; once shown, a refresh notifies the existing
        // adapter instead.
        if (!isRefresh || !isDataShown) {
            // Example: if reFresh is called before anything has been shown, isRefresh is true but
            // isDataShown is false, so the result still goes through showData.
            isDataShown = true;
            mView.showData(mList);
        } else {
            mView.stopRefrsh();
            mView.notifyAdapter(mList);
        }
    }

    @Override
    public void reFresh(String userplanId) {
        // Must be set before loadData so its success callback takes the refresh branch.
        isRefresh = true;
        loadData(userplanId);
    }

    // Set while a live info request is in flight, to avoid duplicate requests
    private boolean isLiveInfoSuccese;

    @Override
    public void getLiveInfo(String classplanLiveId) {
        // A second call while a request is pending is ignored; both callbacks clear the flag, so a
        // failed request does not block later ones.
        if (!isLiveInfoSuccese) {
            isLiveInfoSuccese = true;
            Subscription rxSubscription = httpMethods.getLiveInfo(app.getAccess_token(), classplanLiveId)
                    .compose(RxUtil.<LiveInfoBean>rxSchedulerHelper())
                    .compose(RxUtil.<LiveInfoBean>httpResult())
                    .subscribe(new Action1<LiveInfoBean>() {
                        @Override
                        public void call(LiveInfoBean liveInfoBean) {
                            isLiveInfoSuccese = false;
                            // The domain name and the live number must both be non-empty before
                            // the view opens the live player; otherwise only a toast is shown.
                            if (liveInfoBean != null && !TextUtils.isEmpty(liveInfoBean.getGenseeDomainName()) && !TextUtils.isEmpty(liveInfoBean.getLivenum())) {
                                //跳转到直播浏览
                                mView.goToLivePlayActivity(liveInfoBean);
                            } else {
                                //显示提示
                                mView.showToast("获取直播间数据失败", Toast.LENGTH_SHORT);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            isRefresh = false;
                            isLiveInfoSuccese = false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);

                        }
                    });
            rxManage.add(rxSubscription);
        }

    }

    // Set while a replay info request is in flight, to avoid duplicate requests
    private boolean isReplayInfoSuccese;

    @Override
    public void getReplayInfo(String classplanLiveId) {
        if (!isReplayInfoSuccese) {
            isReplayInfoSuccese = true;
            Subscription rxSubscription = httpMethods.getReplayInfo(app.getAccess_token(), classplanLiveId)
                    .compose(RxUtil.<PlayBackInfo>rxSchedulerHelper())
                    .compose(RxUtil.<PlayBackInfo>httpResult())
                    .subscribe(new Action1<PlayBackInfo>() {
                        @Override
                        public void call(PlayBackInfo playBackInfo) {
                            isReplayInfoSuccese = false;
                            if (playBackInfo != null) {
                                //跳转到回放视频页面
                                int isLog = playBackInfo.getType();
                                // The server's type is matched against PlayBackType ordinals, so
                                // the enum's declaration order must match the numbers the server
                                // sends; a type that matches no constant opens no screen and shows
                                // no toast.
                                if (PlayBackType.无视频.ordinal() == isLog) {
                                    mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                } else if (PlayBackType.展视互动.ordinal() == isLog) {
                                    //直播回放进入
                                    mView.goToPlayBackActivity(playBackInfo);
                                } else if (PlayBackType.CC录播.ordinal() == isLog) {

                                    // This branch and the next behave the same way: they open the
                                    // replay URL in a web view, or show the no-replay message when
                                    // the URL is empty.
                                    if (!TextUtils.isEmpty(playBackInfo.getReplayUrl())) {
                                        mView.goWebview(playBackInfo.getReplayUrl());
                                    } else {
                                        mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                    }
                                } else if (PlayBackType.保利威视.ordinal() == isLog) {
                                    if (!TextUtils.isEmpty(playBackInfo.getReplayUrl())) {
                                        mView.goWebview(playBackInfo.getReplayUrl());
                                    } else {
                                        mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                                    }
                                }
                            } else {
                                //没有回放直播
                                mView.showToast(app.getString(R.string.lecture_freeOpenClass_no_replay), Toast.LENGTH_SHORT);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            isRefresh = false;
                            isReplayInfoSuccese = false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        }
                    });
            rxManage.add(rxSubscription);
        }

    }
}
