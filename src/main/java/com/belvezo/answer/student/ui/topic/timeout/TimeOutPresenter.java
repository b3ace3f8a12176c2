/*
 * Runs the time-out screen's network calls and event posts for TimeOutActivity. Requests go
 * through HttpMethods with the application's access token and pass through RxUtil's scheduler and
 * result transformers. Each subscription is added to rxManage. loadDashangMoneyData fills the list
 * that getDaShang returns. TopicUpAgain reports its outcome to the view and, on success, first
 * posts a refresh event.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * <pre>
 *     desc   : 超时界面
 * </pre>
 */

public class TimeOutPresenter extends RxPresenterImpl<TimeOutContract.View> implements TimeOutContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    /**
     * Starts empty and is replaced, not appended to, when the reward amounts arrive. Callers
     * before that see an empty list.
     */
    private List<DaShangMoneyBean> daTShangMoneyBeanList;

    @Inject
    public TimeOutPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        daTShangMoneyBeanList = new ArrayList<>();

    }

    /**
     * 注册监听事件
     */
    @Override
    public void rxManageOn() {
        //暂时什么也不做
    }

    @Override
    public void rxManagePost(String topid) {
        // Posts the id on rxManage under the key "chat_topic_id" for listeners of that key.
        rxManage.post("chat_topic_id", topid);
    }

    @Override
    public void TopicUpAgain(String topic_id) {
        // The success path posts "chat_topic_refurbish" before calling the view. The refresh event
        // therefore goes out even though the view then navigates away and finishes.
        Subscription rxSubscription = httpMethods.reSubmit_v200(app.getAccess_token(), topic_id, "0")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        //通知待抢题目刷新
                        rxManage.post("chat_topic_refurbish",true);
                        mView.topicUpResult(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The view is told of the failure first so it can dismiss its dialog. Then
                        // a message built from the throwable is shown as a toast.
                        mView.topicUpResult(false);
                        String msgError = ThrowableUtils.overallThrowable(throwable, activityContext);
                        mView.showToast(msgError, 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void TopicUpDashangAgain() {

    }

    @Override
    public void loadDashangMoneyData() {
        Subscription rxSubscription = httpMethods.tipType(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<DaShangMoneyBean>>() {
                    @Override
                    public void call(List<DaShangMoneyBean> daShangMoneyBeanList) {
                        // Swaps the field's reference. A list already handed out by getDaShang
                        // keeps its old contents.
                        daTShangMoneyBeanList=daShangMoneyBeanList;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        String msgError = ThrowableUtils.overallThrowable(throwable, activityContext);
                        mView.showToast(msgError, 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public List<DaShangMoneyBean> getDaShang() {
        // Returns the held reference itself, not a copy.
        return daTShangMoneyBeanList;
    }
}
