/*
 * Pages through the article list from HttpMethods and keeps every loaded item in one list that the
 * view displays. loadData requests page mPage with mSize items. The first success hands the list
 * to showData, and later successes either replace it (refresh) or append to it (load more) and
 * then tell the view to redraw. reFresh and loadMore set the mode flag and page before delegating
 * to loadData, and each subscription is registered with rxManage.
 */
package com.belvezo.answer.student.ui.haowen;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.HaoWenBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class HaoWenPresenter extends RxPresenterImpl<HaoWenContract.View> implements HaoWenContract.Presenter {

    /**
     * The next page to request. It starts at 1, advances after each success, and reFresh resets it
     * to 1.
     */
    private int mPage = 1;
    private int mSize = 10;
    private boolean isInitLoadData = true;//是否为初次加载
    private boolean isLoadMore;
    private Context activityContext;
    private StudentApplication app;
    private HttpMethods httpMethods;
    private List<HaoWenBean> mList;

    private static final int HAOWEN = 2;


    @Inject
    public HaoWenPresenter(StudentApplication app, Activity activity, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activity;
        this.httpMethods = httpMethods;
        mList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        Subscription subscription = httpMethods.loadHaoWenData(app.getUser_id(), HAOWEN, mPage,mSize)
                .compose(RxUtil.<List<HaoWenBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<HaoWenBean>>httpResult())
                .subscribe(new Action1<List<HaoWenBean>>() {
                    @Override
                    public void call(List<HaoWenBean> haoWenBeen) {
                        // The first response goes to showData even when it is empty, and it skips
                        // the short-page check below.
                        if(isInitLoadData){//第一次加载所有数据
                            isInitLoadData = false;
                            mList.addAll(haoWenBeen);
                            mView.showData(mList);
                        }else{//后续加载
                            if(!isLoadMore){//下拉刷新
                                // A refresh that returns nothing keeps the current rows instead of
                                // emptying the list.
                                if(haoWenBeen.size() > 0){//如果没数据则保留原来的
                                    mList.clear();
                                    mList.addAll(haoWenBeen);
                                }
                            }else{//加载更多
                                mList.addAll(haoWenBeen);
                            }
                            mView.notifyAdapter();
                            // A page shorter than mSize ends paging. For example, 7 items with
                            // mSize 10 stops load-more. A full last page of 10 leaves load-more
                            // on, and the next request returns 0, which is below 10.
                            if(haoWenBeen.size() < mSize){
                                mView.stopLoadMore(true);
                            }
                        }
                        // The page advances after every success, refreshes included. After reFresh
                        // loads page 1, the next load-more asks for page 2.
                        mPage++;
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path leaves mPage unchanged, so a retry requests the same page
                        // again.
                        isLoadMore = false;
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(subscription);
    }

    @Override
    public void reFresh() {
        isLoadMore = false;
        mPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        loadData();
    }
}
