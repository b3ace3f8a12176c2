/*
 * Fetches message pages from HttpMethods and keeps them in one list shared with the view's
 * adapter. loadData serves the first load, refresh and load-more alike. The isInitLoadData and
 * isLoadMore flags decide whether a result first shows the list, appends to it or replaces it, and
 * mPage advances after every successful page. reFresh and loadMore set those flags before calling
 * loadData, and each subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.mess;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.MessBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MessPresenter extends RxPresenterImpl<MessContract.View> implements MessContract.Presenter {
    private HttpMethods httpMethods;
    private StudentApplication app;
    private Activity activityContext;
    private String access_token;
    /**
     * mPage is the next page to request, starting at 1. mSize is the page size, and a page shorter
     * than mSize ends load-more.
     */
    private int mPage=1;
    private int mSize=15;
    private List<MessBean> mList;
    private boolean isInitLoadData;
    private boolean isLoadMore;

    @Inject
    public MessPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
        this.app = app;
        this.activityContext = activityContext;
        access_token = app.getAccess_token();
        mList=new ArrayList<>();
    }

    @Override
    public void loadData() {
        Subscription rxSubscription = httpMethods.loadMessData(access_token, mPage, mSize)
                .compose(RxUtil.<List<MessBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<MessBean>>httpResult())
                .subscribe(new Action1<List<MessBean>>() {
                    @Override
                    public void call(List<MessBean> messBeans) {
                        // On the first success the list goes to the view, which builds its adapter
                        // on this same list object.
                        if (!isInitLoadData){
                            isInitLoadData=true;
                            mList.addAll(messBeans);
                            mView.showData(mList);
                        }else {
                            // Load-more appends the page. Refresh replaces the list only when the
                            // new page has items, so an empty refresh keeps the old list on
                            // screen.
                            if (isLoadMore){
                                mList.addAll(messBeans);
                            }else {
                                if (messBeans.size()>0){
                                    mList.clear();
                                    mList.addAll(messBeans);
                                }
                            }
                            mView.notifyAdapter();
                            // For example, with mSize 15, a page of 9 items tells the view that
                            // there is no more data.
                            if (messBeans.size()<mSize){
                                mView.stopLoadMore(true);
                            }
                        }
                        // The page advances after refreshes too: reFresh sets mPage to 1, this
                        // line makes it 2, and the next loadMore asks for page 2.
                        mPage++;
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // isLoadMore is cleared on error. After a successful load-more it stays
                        // true until reFresh clears it.
                        isLoadMore = false;
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                    }
                });
        rxManage.add(rxSubscription);

    }

    @Override
    public void reFresh() {
        this.isLoadMore = false;
        mPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        this.isLoadMore = true;
        loadData();
    }

    @Override
    public void gotoFragmant(int position) {
        // Posts the tab index under the 'maintab_go' event for any subscriber. MessActivity
        // finishes itself right after calling this.
        rxManage.post("maintab_go",position);
    }
}
