/*
 * Validates feedback text, tags it with device details and posts it with the user's access token,
 * then reports sumbitOk or an error message to mView. getZiXunUrl separately reads a URL from the
 * local database record with id 1023. The request's subscription is added to rxManage, the holder
 * shared through RxPresenterImpl.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedbackPresenter extends RxPresenterImpl<FeedbackContract.View> implements FeedbackContract.Presenter {
    private StudentApplication app;
    private Context mContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    @Inject
    public FeedbackPresenter(StudentApplication app, Activity context, HttpMethods httpMethods,DbMethods dbMethods){
        this.app = app;
        this.mContext = context;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
    }

    @Override
    public void feedbackUpload(String cont) {
        // Accepts 10 to 200 characters inclusive, so 9 or 201 characters are rejected without any
        // request. A null cont throws NullPointerException here.
        if (cont.length()<10||cont.length()>200){
            mView.sumbitError(app.getString(R.string.xiaoqu_fankui_content_error));
            return;
        }
        // Sends one string joined by "---" holding the text, phone info, version name and version
        // code, in that order.
        String contents = cont+"---"+SystemUtil.getPhoneInfo()+"---"+SystemUtil.getPhoneVersionName()
                +"---"+SystemUtil.getVersionCode(mContext);
        Subscription rxSubscription = httpMethods.feedbackUpload(app.getAccess_token(),contents)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.sumbitOk();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.sumbitError(ThrowableUtils.overallThrowable(throwable,app));
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * 查询咨询链接
     */
    @Override
    public String getZiXunUrl() {
        String url="";
        try {
            // Any failure of the lookup is caught, so the method then returns the initial empty
            // string.
            url=dbMethods.queryH5ForId(1023L).getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
