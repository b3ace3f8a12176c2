/*
 * Sends playback reports to a server URL and loads course data for MediaPlayActivity. countdown
 * either sends one report at once or starts a 300-second timer; each tick reads the activity's
 * current play position and sends a report. sendRequest and loadJyxtData run HttpMethods calls and
 * route failures to a toast on the attached view. Every subscription goes into rxManage, and the
 * timer can also be stopped on its own through unsubscribe.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MediaPlayPresenter extends RxPresenterImpl<MediaPlayContract.View> implements MediaPlayContract.Presenter {
    private StudentApplication app;
    private MediaPlayActivity mediaPlayActivity;
    private HttpMethods httpMethods;

    /**
     * Holds the timer from the latest countdown(false) call, so unsubscribe can stop it without
     * touching other subscriptions in rxManage.
     */
    private Subscription rxSubscriptionTime;

    @Inject
    public MediaPlayPresenter(StudentApplication app, Activity context, HttpMethods httpMethods) {
        this.app = app;
        // The injected Activity must be a MediaPlayActivity, or this cast throws a
        // ClassCastException; the timer relies on it for the play position.
        mediaPlayActivity = (MediaPlayActivity) context;
        this.httpMethods = httpMethods;
    }

    @Override
    public void countdown(boolean b, final String domain, final String mid, final String cid, final String cptype, final String playType, final String code, final String apptype) {
        // An empty or null domain skips both branches, so neither a request nor a timer is
        // started.
        if (TextUtils.isEmpty(domain)) return;
        if (b) {
            String url = domain + "?memberid=" + mid + "&cid=" + cid + "&cpid=" + cptype + "&dml=" + playType + "&istry=" + code + "&begintime=" + apptype + "&endtime=" + apptype;
            sendRequest(url);
        } else {
            // interval emits first after 300 seconds and then every 300 seconds, so a one-hour
            // session sends 12 reports. Ticks are observed on the main thread, where the play
            // position is read.
            rxSubscriptionTime = Observable.interval(300, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The text returned by ThrowableUtils is discarded here, unlike in
                    // sendRequest, where it becomes a toast.
                    ThrowableUtils.overallThrowable(e, app);
                }

                @Override
                public void onNext(Long aLong) {
                    //调用接口
                    String url = domain + "?memberid=" + mid + "&cid=" + cid + "&cpid=" + cptype + "&dml=" + playType + "&istry=" + code + "&begintime=" + mediaPlayActivity.getCurrentPlayPosition() + "&endtime=" + apptype;
                    sendRequest(url);
                }
            });
            rxManage.add(rxSubscriptionTime);
        }
    }

    //取消订阅
    public void unsubscribe() {
        // The null check covers a presenter whose timer never started, and the isUnsubscribed
        // check skips one already stopped; requests already in flight keep running.
        if (rxSubscriptionTime != null && !rxSubscriptionTime.isUnsubscribed()) {
            rxSubscriptionTime.unsubscribe();
        }
    }

    public void sendRequest(String url) {
        // The response body is ignored; only failures surface, as a short toast with the text
        // ThrowableUtils returns.
        Subscription rxSubscription = httpMethods.sendRequest(url).compose(RxUtil.<String>rxSchedulerHelper()).compose(RxUtil.<String>httpResult()).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.showToast(ThrowableUtils.overallThrowable(throwable, app), Toast.LENGTH_SHORT);
            }
        });
        rxManage.add(rxSubscription);
    }

    public void loadJyxtData() {
        // The request is authorized with the application's access token, and on success the whole
        // Jyxtbean goes to the view's initFragment.
        Subscription rxSubscription = httpMethods.loadJyxtData(app.getAccess_token()).compose(RxUtil.<Jyxtbean>rxSchedulerHelper()).compose(RxUtil.<Jyxtbean>httpResult()).subscribe(new Action1<Jyxtbean>() {
            @Override
            public void call(Jyxtbean result) {
                for (Jyxtbean.CourseDataBean bean : result.getCourse_data()) {
                }
                mView.initFragment(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.showToast(ThrowableUtils.overallThrowable(throwable, app), Toast.LENGTH_SHORT);
            }
        });
        rxManage.add(rxSubscription);
    }
}
