/*
 * Supplies the live list screen. loadCache restores the last saved list stored under
 * "dailypush/get_app_live_list". loadData fetches the list over HTTP, saves it under the same key
 * and replaces the list contents, and reserveLive marks an item as reserved once the server
 * accepts the request. All three methods share mList, which reaches the view once through showData
 * and after that changes only in place, so notifyAdapter is enough to redraw it. isInitLoadData
 * records whether that handover has happened, and each subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.LiveListBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class LiveListPresenter extends RxPresenterImpl<LiveListContract.View> implements LiveListContract.Presenter {
    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * Never reassigned after construction, because the adapter holds this same instance; it must
     * be cleared and refilled instead.
     */
    private List<LiveListBean> mList;
    /**
     * False until the first showData; it decides between showData and notifyAdapter.
     */
    private boolean isInitLoadData;

    @Inject
    public LiveListPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        super();
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
        mList = new ArrayList<>();
    }

    @Override
    public void loadCache() {
        try {
            // An exception from the cache read is caught before the flag is set, so loadData's
            // first success calls showData instead.
            List<LiveListBean> list=(List<LiveListBean>) FileUtils.readObjectFromXml(dbMethods.queryChcheForId("dailypush/get_app_live_list").getContent());
            isInitLoadData = true;
            mList.clear();
            mList.addAll(list);
            mView.showData(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Both callbacks below stop the refresh spinner whatever the outcome.
        Subscription rxSubscription = httpMethods.liveListWenData(app.getAccess_token(), app.getUser_id())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<LiveListBean>>() {
                    @Override
                    public void call(List<LiveListBean> lists) {
                        // The cache row gets the current time and the same key that loadCache
                        // reads, so the next start begins from this list.
                        CacheDB db = new CacheDB("dailypush/get_app_live_list", FileUtils.saveObjectToXml(lists), System.currentTimeMillis());
                        dbMethods.insertChche(db);

                        // Clearing and refilling keeps the list instance that the adapter holds.
                        mList.clear();
                        mList.addAll(lists);
                        if (!isInitLoadData) { //没有初始化过
                            isInitLoadData = true;
                            mView.showData(mList);
                        } else {
                            mView.notifyAdapter();
                        }
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list and the cache stay as they were; only a toast is
                        // shown.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        mView.stopRefresh();
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void reserveLive(final String live_id) {
        Subscription rxSubscription = httpMethods.reserveLive(app.getAccess_token(), app.getUser_id(), live_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Every item whose id equals live_id is set to 1, which the adapter draws
                        // as reserved on the next redraw; the cache row is not rewritten here.
                        for (LiveListBean bean : mList){
                            if(bean.get_id().equals(live_id))
                                bean.setLive_reservation_state(1);
                        }
                        Toast.makeText(activityContext, "预约成功", Toast.LENGTH_SHORT).show();
                        mView.notifyAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the item stays unreserved and only a toast is shown.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
