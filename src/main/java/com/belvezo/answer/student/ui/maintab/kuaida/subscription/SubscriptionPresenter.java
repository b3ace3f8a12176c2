/*
 * Loads the subscription list for the fragment, first from a cache entry keyed tip_list and then
 * from the network, and splits each result into selected and unselected items. Only the selected
 * list is displayed; getDataGo hands the unselected one to the add screen. The isFirst flag makes
 * the view build its list once and receive refresh calls afterwards, whichever source answers
 * first. Each network result is written back to the cache.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class SubscriptionPresenter extends RxPresenterImpl<SubscriptionContract.View> implements SubscriptionContract.Presenter {


    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * True until the view has received loadDataFirst; a presenter instance in this fragment scope
     * does that at most once.
     */
    private boolean isFirst = true;

    /**
     * Both lists are created once and afterwards only cleared and refilled. refreshData hands the
     * view no list, so the instance passed to loadDataFirst is the one whose contents change.
     */
    private List<SubscriptionBean> subscriptionBeanListOk;
    private List<SubscriptionBean> subscriptionBeanListNo;

    @Inject
    public SubscriptionPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {

        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;

        subscriptionBeanListOk = new ArrayList<>();
        subscriptionBeanListNo = new ArrayList<>();


    }



    @Override
    public void loadSubscriptionData() {

        List<SubscriptionBean> subscriptionBeenList = null;

        // 首次进入先展示缓存数据，缓存不存在时忽略
        try{
            // A NullPointerException while reading or splitting the cache ends only this block, so
            // the network request below still runs.
            subscriptionBeenList = (List<SubscriptionBean>) FileUtils.readObjectFromXml(dbMethods.queryChcheForId("tip_list").getContent());
            if(isFirst){
                subscriptionBeanListOk.clear();
                subscriptionBeanListNo.clear();
                // After the first display, the cache is still read on each call but its contents
                // are not used.
                for(SubscriptionBean subscriptionBeean : subscriptionBeenList){
                    if(subscriptionBeean.isIs_select() == true){
                        subscriptionBeanListOk.add(subscriptionBeean);
                    }else {
                        subscriptionBeanListNo.add(subscriptionBeean);
                    }
                }

                mView.loadDataFirst(subscriptionBeanListOk);
                isFirst = false;
            }


        }catch (NullPointerException e){
            e.printStackTrace();
        }




        Subscription rxSubscription = httpMethods.lipList(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<SubscriptionBean>>() {
                    @Override
                    public void call(List<SubscriptionBean> subscriptionBeenList) {


                        // The fresh list is stored as XML with the current time under tip_list,
                        // the key the cache read above uses.
                        CacheDB cacheDB = new CacheDB("tip_list",FileUtils.saveObjectToXml(subscriptionBeenList),System.currentTimeMillis());
                        dbMethods.insertChche(cacheDB);

                        subscriptionBeanListOk.clear();
                        subscriptionBeanListNo.clear();
                        for(SubscriptionBean subscriptionBeean : subscriptionBeenList){
                            if(subscriptionBeean.isIs_select() == true){
                                subscriptionBeanListOk.add(subscriptionBeean);
                            }else {
                                subscriptionBeanListNo.add(subscriptionBeean);
                            }
                        }
                        if(isFirst){
                            mView.loadDataFirst(subscriptionBeanListOk);
                            isFirst = false;
                        }else {
                            mView.refreshData();
                        }

                        // The empty state is raised only from network data. With 0 selected items,
                        // the view still gets its loadDataFirst or refreshData call first, then
                        // loadDataNull.
                        if(subscriptionBeanListOk.size() == 0 ){
                            mView.loadDataNull();
                        }
                        mView.stopPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the spinner stops and a message built from the throwable is
                        // shown; the lists and the cache stay as they were.
                        mView.stopPullRefresh();
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);

                    }
                });

        // Registered in rxManage, inherited from RxPresenterImpl.
        rxManage.add(rxSubscription);



    }

    @Override
    public void getDataGo() {
       // Passes the unselected items from the last load; before any load this list is empty.
       mView.goAddSubs(subscriptionBeanListNo);
    }


}
