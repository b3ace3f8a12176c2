/*
 * Runs the launch screen through shared fields. getAdData stores adPic, adUrl and adTime when the
 * server asks for an ad, and the countdown from startCountdown reads them only when it fires,
 * together with whether a user is logged in. setMainModeIsResume cancels the running countdown
 * and, when resuming, starts a new WELCOME_SECOND one. Each subscription is added to rxManage from
 * the base presenter.
 */
package com.belvezo.answer.student.ui.welcome;

import android.Manifest;
import android.app.Activity;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ADbean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 启动页：权限、启动图、启动广告，倒计时结束后交给页面跳转
 */
@ActivityScope
public class WelcomePresenter extends RxPresenterImpl<WelcomeContract.View> implements WelcomeContract.Presenter {

    //启动页停留秒数
    private static final int WELCOME_SECOND = 2;

    private StudentApplication app;
    private HttpMethods httpMethods;
    private Activity activityContext;
    private SharepreferenceUtil sharepreferenceUtil;
    /**
     * The most recent countdown; setMainModeIsResume cancels it through this reference.
     */
    private Subscription rxSubscriptionTime;

    //启动广告，没有广告时图片为null
    private String adPic;
    private String adUrl;
    /**
     * Stays 0, just as adPic and adUrl stay null, until a response with is_show 1 arrives.
     */
    private int adTime;

    @Inject
    public WelcomePresenter(StudentApplication app, HttpMethods httpMethods, Activity activity,
                            SharepreferenceUtil sharepreferenceUtil) {
        this.app = app;
        this.httpMethods = httpMethods;
        this.activityContext = activity;
        this.sharepreferenceUtil = sharepreferenceUtil;
    }

    @Override
    public void startCountdown(Integer second) {
        // The timer emits once after the given number of seconds and delivers on the main thread.
        // The ad fields are read at that moment, so if the ad request has not finished yet the
        // view gets null, null and 0.
        rxSubscriptionTime = Observable.timer(second, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // 已登录进主页，否则去登录；有广告时先看广告
                        mView.showLoginUi(app.getUserInfo() != null, adPic, adUrl, adTime);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error showLoginUi is not called; the throwable goes to the shared
                        // handler with the activity as context.
                        ThrowableUtils.overallThrowable(throwable, activityContext);
                    }
                });
        rxManage.add(rxSubscriptionTime);
    }

    /**
     * A missing key counts as a first launch, hence the default true. The stored value must be a
     * Boolean for the cast to succeed.
     */
    @Override
    public boolean getSharepreferenceIsFirst() {
        // 登录成功后LoginPresenter.setSharepreferenceFirst写入false
        return (boolean) sharepreferenceUtil.getObject(app.getString(R.string.isfirst), true);
    }

    @Override
    public void getAdData() {
        Subscription rxSubscription = httpMethods.getAData(app.getAccess_token())
                .compose(RxUtil.<ADbean>rxSchedulerHelper())
                .compose(RxUtil.<ADbean>httpResult())
                .subscribe(new Action1<ADbean>() {
                    @Override
                    public void call(ADbean adbean) {
                        // Only is_show equal to 1 takes the ad. A null bean or any other value
                        // leaves the fields as they were.
                        if (adbean != null && adbean.getIs_show() == 1) {
                            adPic = adbean.getPic();
                            adUrl = adbean.getUrl();
                            adTime = adbean.getCountdown();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 广告拿不到就不显示广告
                        CLog.e("WelcomePresenter", "getAdData " + throwable);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void getPermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        SystemUtil.getPermissions(activityContext, perms, app.getString(R.string.permissions_tip_login));
    }

    /**
     * filetype is not used.
     */
    @Override
    public void loadNewPic(String filetype) {
        // 启动图随应用发布
        mView.loadPic();
    }

    @Override
    public void setMainModeIsResume(boolean boo) {
        // 离开页面时停止倒计时，回来重新计时
        if (rxSubscriptionTime != null
                && !rxSubscriptionTime.isUnsubscribed()) {
            // Cancelling stops a paused screen from navigating. Passing false only stops the
            // countdown; passing true restarts the full WELCOME_SECOND count, not the time left.
            // For example, if the screen is paused after 1 s and then resumed, navigation comes 2
            // s after the resume.
            rxSubscriptionTime.unsubscribe();
        }
        if (boo) {
            startCountdown(WELCOME_SECOND);
        }
    }
}
