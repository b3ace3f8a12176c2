/*
 * Sends the CC video page's statistics and progress requests through HttpMethods. statisticTimes
 * posts one count for a pushed play. countdown either sends a single finish report at once, or
 * replaces any earlier timer with one that builds a progress URL every 300 seconds, reading the
 * view's position at each tick. Every subscription is added to rxManage, and request failures
 * appear as toasts.
 */
package com.belvezo.answer.student.ui.weike;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.StatisticTimesBean;
import com.belvezo.answer.student.enumbean.CCchannelType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CcVidioPresenter extends RxPresenterImpl<CcVidioContract.View> implements CcVidioContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    /**
     * The only periodic timer. It is kept apart so unsubscribe can stop it while one-off requests
     * continue.
     */
    private Subscription rxSubscriptionTime;

    @Inject
    public CcVidioPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    @Override
    public void statisticTimes(String videoRecordId) {
        // The channel sent is the ordinal of CCchannelType.推送播放, its position in that enum, so
        // reordering the enum changes the number sent.
        Subscription rxSubscription = httpMethods.statisticTimes(videoRecordId, CCchannelType.推送播放.ordinal())
                .compose(RxUtil.<StatisticTimesBean>rxSchedulerHelper())
                .compose(RxUtil.<StatisticTimesBean>httpResult())
                .subscribe(new Action1<StatisticTimesBean>() {
                    @Override
                    public void call(StatisticTimesBean timesBean) {
                        CLog.e("statisticTimes: ", "统计播放次数成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void countdown(boolean isFinish, final String domain, final String mid, final String cid, final String cptype,
                          final String playType, final String code, final String apptype) {
        // An empty report address skips both the finish report and the timer, and leaves any timer
        // already running untouched.
        if (TextUtils.isEmpty(domain)) return;
        if (isFinish) {
            // The query keys follow the caller's argument order: mid is sent as memberid, cptype
            // as cpid, playType as dml and code as istry. In the finish report, begintime and
            // endtime both carry the last argument, which the activity fills with the total
            // duration, e.g. begintime=600000&endtime=600000.
            sendRequest(domain + "?memberid=" + mid + "&cid=" + cid + "&cpid=" + cptype + "&dml=" + playType
                    + "&istry=" + code + "&begintime=" + apptype + "&endtime=" + apptype);
        } else {
            // Any earlier timer is cancelled first, so repeated onPrepared calls keep only one
            // running.
            unsubscribe();
            // interval waits one full period before its first tick, so the first report comes 300
            // s after the call and later reports follow every 300 s. Ticks run on io and are
            // delivered on the main thread, where the view's position is read.
            rxSubscriptionTime = Observable.interval(300, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // begintime is the view's cached position and endtime the total
                            // duration. For example, begintime=300000&endtime=600000 at the first
                            // tick of a ten-minute video that has played straight through.
                            sendRequest(domain + "?memberid=" + mid + "&cid=" + cid + "&cpid=" + cptype + "&dml=" + playType
                                    + "&istry=" + code + "&begintime=" + mView.getCurrentPlayPosition() + "&endtime=" + apptype);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Timer errors go only to ThrowableUtils with the application context;
                            // its result is dropped and no toast appears.
                            ThrowableUtils.overallThrowable(throwable, app);
                        }
                    });
            // Added to rxManage alongside the one-off request subscriptions.
            rxManage.add(rxSubscriptionTime);
        }
    }

    @Override
    public void unsubscribe() {
        // Does nothing when no timer was started or it has already been stopped.
        if (rxSubscriptionTime != null && !rxSubscriptionTime.isUnsubscribed()) {
            rxSubscriptionTime.unsubscribe();
        }
    }

    /**
     * 只关心失败，成功时的返回内容不用
     */
    private void sendRequest(String url) {
        Subscription rxSubscription = httpMethods.sendRequest(url)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures from finish and periodic reports alike appear as a toast, with
                        // the message built by ThrowableUtils from the application context.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, app), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
