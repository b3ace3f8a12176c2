/*
 * Runs the advertisement countdown. An RxJava interval ticks once per second, and each tick on the
 * main thread updates the view's remaining time. When the tick count reaches the delay, the
 * countdown stops and tells the view where to go. setMainModeIsResume cancels any running
 * countdown and starts a new one only on resume. Each subscription is also added to rxManage.
 */
package com.belvezo.answer.student.ui.adviertisement;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class AdviertisementPresenter extends RxPresenterImpl<AdviertisementContract.View> implements AdviertisementContract.Presenter {

    private StudentApplication app;

    private Activity activityContext;
    private SharepreferenceUtil sharepreferenceUtil;
    /**
     * The current countdown subscription. It is null before the first start and is replaced each
     * time a countdown begins.
     */
    private Subscription rxSubscriptionTime;

    @Inject
    public AdviertisementPresenter(StudentApplication app,
                              Activity activity,
                                   SharepreferenceUtil sharepreferenceUtil) {
        this.app = app;
        this.activityContext = activity;
        this.sharepreferenceUtil = sharepreferenceUtil;

    }



    @Override
    public void setMainModeIsResume(boolean isResume,int finalInitialDelay) {
        // Cancelling first means pause stops the ticking and resume never runs two intervals at
        // once.
        if (rxSubscriptionTime != null
                && !rxSubscriptionTime.isUnsubscribed()) {
            rxSubscriptionTime.unsubscribe();
        }
        if (isResume) {
            startCountdown(finalInitialDelay);
        }
    }


    @Override
    public void startCountdown(Integer finalInitialDelay) {
        CLog.e("ktkt","time="+finalInitialDelay);
        // The first tick arrives after one second with value 0. With a delay of 3, ticks 0, 1 and
        // 2 show 3, 2 and 1, and tick 3 ends the countdown about four seconds after the start.
        rxSubscriptionTime = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e, activityContext);
                    }

                    @Override
                    public void onNext(Long number) {
                        CLog.e("ktkt","onNext="+number+"=="+String.valueOf(finalInitialDelay));
                        // Unsubscribes before navigating, so no later tick reaches the view. A
                        // logged-in user sees 0 briefly before the main tab opens.
                        if (number >= finalInitialDelay) {
                            rxSubscriptionTime.unsubscribe();
                            if (app.getUserInfo() != null){
                                mView.showTime(0);
                                mView.showLoginUi(true);
                            }else{
                                mView.showLoginUi(false);
                            }
                        } else {
                            mView.showTime(finalInitialDelay-number);
                        }
                    }
                });
        // The subscription is also registered with the base presenter's rxManage.
        rxManage.add(rxSubscriptionTime);
    }
    @Override
    public void passGo() {
    }

}
