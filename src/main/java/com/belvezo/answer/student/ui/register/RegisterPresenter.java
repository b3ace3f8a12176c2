/*
 * Drives the registration and password-reset screen: it validates the phone number and passwords,
 * requests SMS codes, submits register or reset requests, and loads an agreement page address and
 * a picture-code bitmap for the view. Each network call goes through the RxUtil scheduler and
 * result transformers, and its subscription is added to rxManage. The code button is disabled
 * while a code is requested, and a 60-second countdown started by a successful request re-enables
 * it. The register and reset error handlers check that countdown's subscription before re-enabling
 * the button. register needs a name of at least four characters, which checkYzm's eleven-character
 * rule ensures.
 */
package com.belvezo.answer.student.ui.register;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.Constant;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.belvezo.answer.student.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RxPresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * Countdown subscription: null until the first successful code request, and unsubscribed once
     * the countdown reaches zero. register and resetpsw read it to decide whether to re-enable the
     * code button.
     */
    private Subscription rxSubscriptionTime;

    /**
     * The Activity is kept as a Context for the toasts in getH5 and getPicCode, while the other
     * messages take their strings from the application.
     */
    @Inject
    public RegisterPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
    }

    /**
     * Nothing is subscribed here; each request subscribes when it is called.
     */
    @Override
    public void rxManageOn() {

    }

    @Override
    public void clearHangHao() {
        mView.clearHangHao();

    }

    @Override
    public void clearUserPwd1() {
        mView.clearUserPwd1();
    }

    @Override
    public void clearUserPwd2() {
        mView.clearUserPwd2();
    }

    /**
     * Reports problems in slot 1 and checks in order: empty, then any space, then an exact length
     * of 11. So "12 345" fails on the space before its length is looked at.
     */
    @Override
    public boolean checkYzm(String userName) {
        if (StringUtils.isEmpty(userName)) {
            mView.showErrorMsg(1, app.getString(R.string.register_zh_error_empty));
            return false;
        } else if (userName.indexOf(" ") != -1) {
            mView.showErrorMsg(1, app.getString(R.string.register_zh_error_kongge));
            return false;
        } else if (userName.length() != 11) {
            mView.showErrorMsg(1, app.getString(R.string.register_zh_error_length));
            return false;
        }
        return true;
    }

    /**
     * Stops at the first failing rule, each reported in a numbered slot: 1 for the name, 2 for the
     * code, 3 and 4 for the two password fields, and 5 for a mismatch or bad password content.
     */
    @Override
    public boolean checkRegister(String userName, String password1, String password2, String security) {
        if (!checkYzm(userName)) {
            return false;
        }
        if (StringUtils.isEmpty(security)) {
            mView.showErrorMsg(2, app.getString(R.string.register_yzm_error_empty));
            return false;
        }
        if (StringUtils.isEmpty(password1)) {
            mView.showErrorMsg(3, app.getString(R.string.register_mm_error_empty));
            return false;
        }
        if (StringUtils.isEmpty(password2)) {
            mView.showErrorMsg(4, app.getString(R.string.register_mm_error_empty));
            return false;
        }
        if (!password1.equals(password2)) {
            mView.showErrorMsg(5, app.getString(R.string.register_mm_error_equal));
            return false;
        }
        // Length must be 6 to 20 inclusive. Allowed lengths are then scanned for &, =, +, a
        // full-width question mark, /, backslash or a space. A 5-character password fails on
        // length; a 10-character one containing "/" fails on content.
        if (password1.length() >= 6 && password1.length() <= 20) {
            if (password1.contains("&") || password1.contains("=") || password1.contains("+") || password1.contains("？") || password1.contains("/") || password1.contains("\\") || password1.contains(" ")) {
                mView.showErrorMsg(5, app.getString(R.string.register_mm_error_pt));
                return false;
            }
        } else {
            mView.showErrorMsg(5, app.getString(R.string.register_mm_error_length));
            return false;
        }

        return true;
    }

    /**
     * type 0 uses the registration code endpoint, and any other value uses the password-reset one;
     * both send the cookie, phone and picture-code text. Success starts the countdown, while
     * failure re-enables the button and shows the error in slot 0.
     */
    @Override
    public void getMsgCode(String cookie, String phone, String verifyCode, int type) {
        //验证码倒计时60秒不可点击
        mView.setYzmViewClick(false);
        Subscription rxSubscription;
        if (type == 0) {
            rxSubscription = httpMethods.getMsgCode_Register(cookie,phone, verifyCode)
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            countdown();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.setYzmViewClick(true);
                            mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable, app));
                        }
                    });
        } else {
            rxSubscription = httpMethods.getMsgCode_Psw(cookie,phone, verifyCode)
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            countdown();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.setYzmViewClick(true);
                            mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable, app));
                        }
                    });
        }

        // Tracked in rxManage with the presenter's other subscriptions.
        rxManage.add(rxSubscription);
    }


    /**
     * Reads the agreement address from the local H5 table under id 1022. If the lookup throws for
     * any reason, it falls back to getH5, which downloads and stores the list and then repeats the
     * same lookup.
     */
    @Override
    public void goAgreement() {
        try {
            String url = dbMethods.queryH5ForId(1022L).getUrl();
            mView.goAgreement(url);
        } catch (Exception e) {
            e.printStackTrace();
            getH5();
        }

    }

    /**
     * The whole list is stored before the query, so the read at id 1022 sees the fresh rows.
     * Errors are shown as a toast built with the Activity context.
     */
    @Override
    public void getH5() {
        Subscription rxSubscription = httpMethods.getH5List()
                .compose(RxUtil.<List<H5DB>>rxSchedulerHelper())
                .compose(RxUtil.<List<H5DB>>httpResult())
                .subscribe(new Action1<List<H5DB>>() {
                    @Override
                    public void call(List<H5DB> h5BeanList) {
                        dbMethods.insertH5(h5BeanList);
                        mView.goAgreement(dbMethods.queryH5ForId(1022L).getUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * Shows a loading dialog, then submits. substring throws if userName has fewer than four
     * characters. Utils.getChannel supplies the channel value, and success returns to the login
     * screen through backLogin.
     */
    @Override
    public void register(String userName, String password1, String security) {
        mView.loadingDialog(true, app.getString(R.string.register_loading));
        // the first argument is the last four digits of the phone number
        Subscription rxSubscription = httpMethods.register(userName.substring(userName.length() - 4, userName.length()),
                userName, password1, security,Utils.getChannel(app))
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String unused) {
                        mView.backLogin();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure re-enables the code button so the user can request a fresh
                        // code and retry, unless the resend countdown is still running.
                        if (rxSubscriptionTime == null || rxSubscriptionTime.isUnsubscribed()) {
                            mView.setYzmViewClick(true);
                        }
                        mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable, app));
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * 忘记密码
     */
    @Override
    public void resetpsw(String userName, String password1, String security) {
        mView.loadingDialog(true, app.getString(R.string.forget_loading));
        Subscription rxSubscription = httpMethods.resetPsw(userName, password1, security)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String unused) {
                        mView.backLogin();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (rxSubscriptionTime == null || rxSubscriptionTime.isUnsubscribed()) {
                            mView.setYzmViewClick(true);
                        }
                        mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable, app));
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * Ticks once per second on the main thread and shows 60 minus the tick count. Tick 0 arrives
     * after one second and shows 60; tick 60 arrives after 61 seconds and shows 0, after which the
     * subscription is cancelled and the button re-enabled. interval never completes on its own, so
     * the check in onNext is what ends it.
     */
    private void countdown() {
        rxSubscriptionTime = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        mView.setYzmViewClick(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The returned message is discarded; only the button state is restored.
                        ThrowableUtils.overallThrowable(throwable, app);
                        mView.setYzmViewClick(true);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.refurbishVerificationView(60 - aLong.intValue());
                        if (60 - aLong.intValue() <= 0) {
                            // rxSubscriptionTime is already assigned here, because the first tick
                            // comes a second after subscribe returns.
                            rxSubscriptionTime.unsubscribe();
                            mView.setYzmViewClick(true);
                        }
                    }
                });

        rxManage.add(rxSubscriptionTime);
    }

    /**
     * Performs the same H5 list download, store and agreement navigation as getH5.
     */
    @Override
    public void getPicCode() {
        Subscription rxSubscription = httpMethods.getH5List()
                .compose(RxUtil.<List<H5DB>>rxSchedulerHelper())
                .compose(RxUtil.<List<H5DB>>httpResult())
                .subscribe(new Action1<List<H5DB>>() {
                    @Override
                    public void call(List<H5DB> h5BeanList) {
                        dbMethods.insertH5(h5BeanList);
                        mView.goAgreement(dbMethods.queryH5ForId(1022L).getUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * Sets the global Constant.isGetPicCode flag before the request, then loads the picture code
     * with OkGo as a Bitmap. The image reaches the view only when both the view and the bitmap are
     * non-null. Failures get only BitmapCallback's default handling.
     */
    @Override
    public void getPicCodeCookie() {
        Constant.isGetPicCode = true;
        OkGo.get("http://app.sso.example/verifyCode")
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap gifDrawable, Call call, Response response) {
                        if (mView != null && gifDrawable != null) {
                            mView.setPicCodeBitmap(gifDrawable);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


    }
}
