/*
 * Gives the balance screen its three amounts, read from the user info held by the application
 * object rather than requested over the network.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;

import javax.inject.Inject;

/**
 * 描述：主要逻辑处理的地方
 */

public class XiaoFeiPresenter extends RxPresenterImpl<XiaoFeiContract.View> implements XiaoFeiContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;

    private HttpMethods httpMethods;

    @Inject
    public XiaoFeiPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    @Override
    public void rxManageOn() {
    }

    @Override
    public void loadBalance(){
        // Each value is converted to text by string concatenation, in the order
        // initializationBalance expects: balance, total recharge, total cost. mView, the user info
        // and its balance object must all be non-null, or this throws.
        mView.initializationBalance(app.getUserInfo().getBalance().getBalance()+"",app.getUserInfo().getBalance().getAllrecharge()+"",app.getUserInfo().getBalance().getAllcost()+"");
    }
}
