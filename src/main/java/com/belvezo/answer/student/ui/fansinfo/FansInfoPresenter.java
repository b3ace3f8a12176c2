/*
 * Loads one user's profile and topics page by page and pushes the results to the view. loadData
 * sends user_id, mPage and mSize. On success, the first result goes to showData; later results
 * replace or extend the shared mList and ask the view to redraw. On error, it resets isLoadMore
 * and stops both spinners. reFresh and loadMore only set isLoadMore and the page before calling
 * loadData, and setUserId must come before the first load.
 */
package com.belvezo.answer.student.ui.fansinfo;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.FansInfoBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FansInfoPresenter extends RxPresenterImpl<FansInfoContract.View> implements FansInfoContract.Presenter {
    /**
     * Next page to request; it starts at 1 and grows by one after each successful response.
     */
    private int mPage = 1;//加载第几页数据
    private int mSize = 10;//一次加载10条数据
    /**
     * Stays 0 until setUserId is called.
     */
    private int user_id;
    /**
     * A failed first load leaves this true, so the next success still goes to showData and builds
     * the adapter.
     */
    private boolean isInitLoadData = true;
    /**
     * The same list instance is handed to the adapter, so changes made here appear after
     * notifyAdapter.
     */
    private List<FansInfoBean.TopicListBean> mList;
    private boolean isLoadMore;
    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;

    @Inject
    public FansInfoPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods){
        this.app=app;
        this.activityContext = activityContext;
        this.httpMethods=httpMethods;
        this.mList = new ArrayList<>();
    }


    @Override
    public void setUserId(int user_id) {
        this.user_id=user_id;
    }

    @Override
    public void loadData() {
        // The request passes through RxUtil's scheduler and result transformers before reaching
        // the callbacks below.
        Subscription rxSubscription = httpMethods.loadFansInfoData(user_id, mPage, mSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<FansInfoBean>() {
                    @Override
                    public void call(FansInfoBean bean) {
                        if (isInitLoadData) {
                            //第一次加载数据
                            isInitLoadData = false;
                            mList.addAll(bean.getTopicList());
                            mView.showData(bean, mList);

                        } else {
                            //根据是否为加载更多来刷新不同界面
                            if (!isLoadMore) {
                                //刷新
                                if (bean.getTopicList().size() > 0) {
                                    //判断返回的集合里面是否有数据
                                    mList.clear();
                                    // An empty refresh response skips the clear, so the old rows
                                    // stay on screen.
                                    mList.addAll(bean.getTopicList());
                                }
                            } else {

                                //获取集合数据
                                mList.addAll(bean.getTopicList());
                            }

                            mView.notifyAdapter();

                            // A page shorter than mSize is treated as the last one: with mSize 10,
                            // a page of 7 ends paging, while exactly 10 keeps it on.
                            if (bean.getTopicList().size() < mSize) {
                                mView.stopLoadMore(true);
                            }
                        }
                        // This also advances after a refresh, so once reFresh loads page 1 the
                        // next loadMore asks for page 2.
                        mPage++;
                        mView.stopRefresh();//停止SwipeRefreshLayout的刷新
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Resetting here means a later successful call is treated as a refresh
                        // unless loadMore sets it again.
                        isLoadMore = false;//如果错误重置为false
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        // Held with the presenter's other subscriptions in rxManage.
        rxManage.add(rxSubscription);
    }

    @Override
    public void reFresh() {

        isLoadMore = false;
        // Reset before loadData so the request asks for page 1.
        mPage = 1;
        loadData();

    }

    @Override
    public void loadMore() {

        // The page is left alone because mPage already points past the last successful page.
        isLoadMore = true;
        loadData();
    }
}
