/*
 * Loads feedback types over HTTP and pushes them into the view. getData() sends the access token
 * and applies the scheduler and result helpers. On success it refills one list that lives as long
 * as the presenter; the first success hands that list to the view, and later ones only ask the
 * view to redraw. Errors stop the spinner and show a toast built from the throwable, and each
 * subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.XiaoQuFankuiTypeBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Describe:  校区反馈
 */

public class XiaoQuFanKuiTypePresenter extends RxPresenterImpl<XiaoQuFanKuiTypeContract.View> implements XiaoQuFanKuiTypeContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    /**
     * Flips to false only after the first successful load; a failed first request leaves it true,
     * so a later retry still calls loadDataFirst().
     */
    private boolean isFirst = true;

    /**
     * This same instance is shared with the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<XiaoQuFankuiTypeBean> xiaoQuFankuiTypeBeanList;

    @Inject
    public XiaoQuFanKuiTypePresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.xiaoQuFankuiTypeBeanList = new ArrayList<>();
    }

    @Override
    public void getData() {

        Subscription rxSubscription = httpMethods.schoolFeedbackType(app.getAccess_token())
                .compose(RxUtil.<List<XiaoQuFankuiTypeBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<XiaoQuFankuiTypeBean>>httpResult())
                .subscribe(new Action1<List<XiaoQuFankuiTypeBean>>() {
                    @Override
                    public void call(List<XiaoQuFankuiTypeBean> mXiaoQuFankuiTypeBeanList) {

                        // Clearing first means the list mirrors the latest response exactly: three
                        // rows followed by a response of zero items leaves the list empty, not
                        // stale.
                        xiaoQuFankuiTypeBeanList.clear();
                        xiaoQuFankuiTypeBeanList.addAll(mXiaoQuFankuiTypeBeanList);

                        if (isFirst){
                            mView.loadDataFirst(xiaoQuFankuiTypeBeanList);
                            isFirst = false;
                        }else {
                            mView.refreshData();
                        }
                        mView.stopPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.stopPullRefresh();
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
