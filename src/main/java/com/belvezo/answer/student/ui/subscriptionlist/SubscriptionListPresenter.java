/*
 * Loads a paged topic list for a tip id, showing a cached first page at once and then fetching
 * from the server, and also subscribes or unsubscribes tips. loadQuestionData keeps page, isFirst
 * and isLoadNow across calls and fills subListBeanListAll, the one list instance handed to the
 * view through loadDataFirst. clean must run before loadQuestionData for a reload to start again
 * at page 1. Every request's subscription is added to the base class's rxManage.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import android.app.Activity;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.SubListBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 详见SubscriptionListContract
 */
@ActivityScope
public class SubscriptionListPresenter extends RxPresenterImpl<SubscriptionListContract.View> implements SubscriptionListContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * Next page to request; it starts at 1 and only a successful response advances it.
     */
    private int page = 1;
    private int size = 20;//分页每页的数量
    /**
     * The view gets this same instance, which is changed in place, so refreshData only signals
     * that its contents moved.
     */
    protected List<SubListBean> subListBeanListAll;
    private boolean isLoadNow = false;//是否正在加载
    /**
     * Stays true until a list reaches the view through loadDataFirst, from the cache or the
     * network.
     */
    private boolean isFirst = true;//是否第一次刷新

    @Inject
    public SubscriptionListPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
        subListBeanListAll = new ArrayList<SubListBean>();
    }


    @Override
    public void loadQuestionData(final int tip_id, final boolean needClear) {
        //防止重复点击发送多次请求
        if (!isLoadNow) {
            isLoadNow = true;

            //若有缓存先加载缓存
            try {
                // A missing cache record or unreadable content throws and is caught here, leaving
                // isFirst true so the network result calls loadDataFirst instead.
                if (isFirst) {//第一次进入才判断
                    // The key is a fixed prefix plus the tip id, e.g. tip 7 gives
                    // "tips_topic_list_v3107".
                    CacheDB cacheDB = dbMethods.queryChcheForId("tips_topic_list_v310" + tip_id);
                    List<SubListBean> subListBeanList = (List<SubListBean>) FileUtils.readObjectFromXml(cacheDB.getContent());
                    subListBeanListAll.addAll(subListBeanList);
                    mView.loadDataFirst(subListBeanListAll);
                    isFirst = false;
                }
            } catch (Exception e) {//找不到缓存，捕获异常
                e.printStackTrace();
            }

            Subscription rxSubscription = httpMethods.getTips_topic_list_v310(app.getAccess_token(), tip_id, page, size).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.httpResult())
                    .subscribe(new Action1<List<SubListBean>>() {
                        @Override
                        public void call(List<SubListBean> subListBeanList) {
                            // A page 1 response replaces the cached copy and empties the list, so
                            // a cached first page is not shown twice.
                            if (page == 1) {
                                CacheDB cacheDB = new CacheDB("tips_topic_list_v310" + tip_id, FileUtils.saveObjectToXml(subListBeanList), System.currentTimeMillis());
                                dbMethods.insertChche(cacheDB);
                                subListBeanListAll.clear();
                            }
                            // needClear also empties the list for later pages, leaving it holding
                            // only this page.
                            if (needClear) {//先清除原列表内的数据
                                subListBeanListAll.clear();
                            }
                            subListBeanListAll.addAll(subListBeanList);

                            if (isFirst) {//第一次进入界面
                                mView.loadDataFirst(subListBeanListAll);
                                isFirst = false;
                            } else {//如果不是第一次载入，且小于Size，已获取全部
                                // A short page means nothing is left: 13 items against a size of
                                // 20 gives refreshData(true), while exactly 20 gives false.
                                if (subListBeanList.size() < size) {//获取全部
                                    mView.refreshData(true);
                                } else {//获取部分
                                    mView.refreshData(false);
                                }
                            }
                            mView.stopPullRefresh(true);
                            // Advancing only here means a failed page is requested again on the
                            // next call.
                            page++;
                            isLoadNow = false;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            //处理失败
                            mView.stopPullRefresh(false);
                            // Clearing the flag on failure lets the user retry; page is left
                            // unchanged.
                            isLoadNow = false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);

                        }
                    });

            rxManage.add(rxSubscription);
        }
    }


    @Override
    public void clean() {
        // During a load, clean only ends the refresh indicator and shows a wait message; page
        // keeps its value.
        if (isLoadNow) {//若正在加载数据
            mView.stopPullRefresh(true);
            mView.showToast(app.getString(R.string.loading_now_please_wait), 0);
        } else {
            // The next load then asks for page 1, which also empties the list when it arrives.
            page = 1;
        }
    }

    /**
     * 添加订阅
     *
     * @param id tip_id
     */
    @Override
    public void addDingyuechoose(int id) {

        // The tip id is sent as a String, and the server's message is shown as a toast on success.
        Subscription rxSubscription = httpMethods.getTipListSetting(app.getAccess_token(), "" + id).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String message) {
                        mView.showToast(message, 0);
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
     * 取消订阅
     *
     * @param id tip_id
     */
    @Override
    public void deleteDingyuechoose(int id) {
        // Mirrors addDingyuechoose but calls the unsubscribe endpoint.
        Subscription rxSubscription = httpMethods.getTipListUnSetting(app.getAccess_token(), "" + id).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String message) {
                        mView.showToast(message, 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);

                    }
                });

        rxManage.add(rxSubscription);
    }
}
