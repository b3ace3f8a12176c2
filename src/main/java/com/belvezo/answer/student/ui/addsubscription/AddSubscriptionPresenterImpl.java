/*
 * Holds the add-subscription list and keeps the view in step with it. getIntentData pulls the
 * serialized SubscriptionBean list from the Intent's bundle and hands it to the view.
 * loadDingyuechoose asks the server to subscribe an id and, on success, marks the matching bean.
 * refresh applies a flag returned from the list screen. getIntentData must run first, because the
 * other two iterate subscriptionBeanListNo.
 */
package com.belvezo.answer.student.ui.addsubscription;

import android.app.Activity;
import android.view.View;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class AddSubscriptionPresenterImpl extends RxPresenterImpl<AddSubscriptionContract.View> implements AddSubscriptionContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;

    /**
     * Set in getIntentData and given to the view's adapter. Beans are edited in place, never
     * replaced.
     */
    private List<SubscriptionBean> subscriptionBeanListNo;//未选中的

    @Inject
    public AddSubscriptionPresenterImpl(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    @Override
    public void getIntentData() {
        // The Intent must carry a bundle extra named bundle holding the list under
        // subscriptionBeanListNo. If the list itself is missing, null is passed on, and pdIsNull
        // then shows the empty panel.
        subscriptionBeanListNo = (List<SubscriptionBean> )activityContext.getIntent().getBundleExtra("bundle").getSerializable("subscriptionBeanListNo");
        mView.loadDataFirst(subscriptionBeanListNo);

        pdIsNull();
    }

    @Override
    public void loadDingyuechoose(int id) {

        // The id is sent as a string together with the access token. The resulting Subscription is
        // kept in rxManage.
        Subscription rxSubscription = httpMethods.getTipListSetting(app.getAccess_token(), id + "")
                .compose(RxUtil.<String>rxSchedulerHelper())//订阅
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        // The server's string result is compared with each id as text; for
                        // example, result "12" marks the bean whose id is 12. Only the first match
                        // is flagged, and if nothing matches the rows just redraw unchanged.
                        for(SubscriptionBean sp : subscriptionBeanListNo){
                            if(s.equals(sp.get_id() + "")){
                                sp.setIs_select(true);
                                break;
                            }
                        }

                        mView.refreshData();
                        pdIsNull();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only shows a toast and leaves every bean unchanged.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext),0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void refresh(int tip_id, boolean is_select) {
        // Matches by id, sets the flag to whatever the list screen returned, and redraws the rows
        // even when no id matches.
        for(SubscriptionBean sp : subscriptionBeanListNo){
            if(tip_id == sp.get_id()){
                sp.setIs_select(is_select);
                break;
            }
        }
        mView.refreshData();
    }

    /**
     * A null or empty list shows the empty-state panel; any other list hides it.
     */
    private void pdIsNull(){
        if(subscriptionBeanListNo == null ||subscriptionBeanListNo.size() == 0){
            mView.shouNull(View.VISIBLE);
        }else {
            mView.shouNull(View.GONE);
        }

    }
}
