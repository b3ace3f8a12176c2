/*
 * Fetches invitation data for the signed-in user and builds the share link for the invite screen.
 * loadData sends the application's access token through HttpMethods and applies the shared
 * scheduler and result-unwrapping transformers. It then passes the bean to showData, or an error
 * message to the view as a toast. The subscription is added to rxManage so the base presenter
 * tracks it, and mView must be attached before either callback fires.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ShareDataBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class InvitenFriendPresenter extends RxPresenterImpl<InvitenFriendContract.View> implements InvitenFriendContract.Presenter {

    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;

    @Inject
    public InvitenFriendPresenter(StudentApplication app, Activity activityContext,
                                  HttpMethods httpMethods) {
        this.app=app;
        this.activityContext=activityContext;
        this.httpMethods=httpMethods;
    }

    @Override
    public String getTargetUrl() {
        // Appends the user id and the priv value from the app's user info as the two query
        // parameters of the share link.
        return "http://h5.example/coupon.html?invite_user_id="+app.getUser_id()+"&invite_user_type="+app.getUserInfo().getPriv();
    }

    @Override
    public void loadData() {
		Subscription rxSubscription = httpMethods.loadShareData(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<ShareDataBean>httpResult())
                .subscribe(new Action1<ShareDataBean>() {
                    @Override
                    public void call(ShareDataBean shareDataBean) {
                        mView.showData(shareDataBean);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // ThrowableUtils turns the error into message text using the activity
                        // context, shown as a short toast.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
	}
}
