/*
 * Drives the waiting countdown for one topic. loadData stores the topic id, fetches the full and
 * remaining times, converts them to whole seconds and starts a one-second ticker that redraws the
 * view until the remaining time goes negative. rxManageOn registers a listener under the "topics"
 * key of rxManage, which sends the user to chat when a matching acceptance message arrives. The
 * listener and the ticker read the fields that loadData sets, and rxManage holds the
 * subscriptions.
 */
package com.belvezo.answer.student.ui.topic.wait;

import android.app.Activity;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.WaitBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.belvezo.answer.student.utils.TimerUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述:等待老师抢答的逻辑类：
 */

public class WaitPresenter extends RxPresenterImpl<WaitContract.View> implements WaitContract.Presenter
{
    private StudentApplication app;
    private Activity           activityContext;
    private HttpMethods        httpMethods;

    @Inject
    public WaitPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods)
    {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    /**
     * 描述:监听老师抢单成功
     */
    @Override
    public void rxManageOn()
    {
        rxManage.on("topics", new Action1<String>()
        {
            @Override
            public void call(String o)
            {
                try
                {
                    // A parse failure or a missing key throws JSONException, which the catch
                    // prints and otherwise ignores, so a malformed message never reaches the view.
                    JSONObject jsonObject = new JSONObject(o);
                    String topic_id = jsonObject.getString("topic_id");
                    String action = jsonObject.getString("action");
                    // tTopic_id is null until loadData sets it, and equals(null) is false, so
                    // earlier messages are dropped, as are messages for other topics.
                    if (topic_id.equals(tTopic_id))
                    {// 只能做这个提问人接收这个信息不要其他人的
                        if (action.equals("chat_waiting_success"))
                        {
                            String teacher_name = jsonObject.getString("teacher_name");
                            mView.showToast(app.getString(R.string.wait_ok_1) + teacher_name + app.getString(R.string.wait_ok_2),
                                    1);
                            mView.goChat();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void rxManagePost(String topid)
    {

    }

    /**
     * Set by loadData and read by the rxManageOn listener to filter messages.
     */
    private String tTopic_id;
    /**
     * Both times hold whole seconds after loadData divides the server values by 1000.
     */
    private long   full_time;
    private long   surplus_time;

    @Override
    public void loadData(String topic_id)
    {
        tTopic_id = topic_id;
        Subscription rxSubscription = httpMethods.topicTimesJson(app.getAccess_token(), topic_id).compose(RxUtil.<WaitBean> rxSchedulerHelper())
                .compose(RxUtil.<WaitBean> httpResult()).subscribe(new Action1<WaitBean>()
                {
                    @Override
                    public void call(WaitBean waitBean)
                    {
                        // Integer division truncates toward zero: 90500 becomes 90 and -500
                        // becomes 0, so only values at or below -1000 count as already timed out.
                        surplus_time = waitBean.getSurplus_time() / 1000;
                        full_time = waitBean.getFull_time() / 1000;
                        if (surplus_time < 0)
                        {
                            mView.timeOut();
                        }
                        else
                        {
                            // First draw: max and current are both full_time, which sets the arc's
                            // maximum; the ticker then counts from surplus_time.
                            mView.refeshColorArcProgressBar(full_time, full_time, TimerUtils.getNKM(full_time));
                            cycleTimer();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // Shows a toast with the text that ThrowableUtils.overallThrowable returns
                        // for the error.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    private void cycleTimer()
    {
        // Observable.interval emits 0 after one second, then 1, 2 and so on, and each value is
        // delivered on the Android main thread so the view can be updated.
        Subscription rxSubscriptionTime = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ThrowableUtils.overallThrowable(e, app);
                    }

                    @Override
                    public void onNext(Long number)
                    {
                        // The remaining time is surplus_time minus the tick number. With
                        // surplus_time 90, tick 0 shows 90, tick 90 shows 0, and tick 91 gives -1,
                        // which calls timeOut.
                        if (surplus_time - number.intValue() >= 0)
                        {
                            mView.refeshColorArcProgressBar(0, surplus_time - number.intValue(), TimerUtils.getNKM(surplus_time - number.intValue()));
                        }
                        else
                        {
                            mView.timeOut();
                        }
                    }
                });

        rxManage.add(rxSubscriptionTime);
    }

}
