/*
 * Loads the current user's teacher list one page at a time through HttpMethods and keeps the
 * results in one list that the view shows. reFresh and loadMore set the mode and page, then call
 * loadData. Its success callback uses the two flags to fill, replace or extend the list, moves to
 * the next page and stops the view's refresh spinner. Its error callback clears the load-more
 * flag, stops both spinners and shows a toast.
 */
package com.belvezo.answer.student.ui.teacherlist;

import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.TeacherListBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 教师列表的P层
 */

public class TeacherListPresenter extends RxPresenterImpl<TeacherListContract.View>
        implements TeacherListContract.Presenter {

    private HttpMethods httpMethods;
    private StudentApplication app;
    private Context activityContext;
    /**
     * Handed to the view once through showData; later responses change it in place and only
     * notifyAdapter is called, so replacing the reference would leave the view showing the old
     * list.
     */
    private ArrayList<TeacherListBean> mList;

    private int userId;
    /**
     * Next page to request; starts at 1, goes up after each successful response and goes back to 1
     * only in reFresh.
     */
    private int mPage =1;
    private int mSize = 15;
    private  boolean isLoadMore ;
    private boolean isInitLoadData;

    @Inject
    public TeacherListPresenter(StudentApplication app, Context activityContext, HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
        this.app = app;
        this.activityContext = activityContext;
        mList = new ArrayList<>();
        // Read once here, so every request uses the user id known when the presenter was built.
        userId = app.getUser_id();
    }

    @Override
    public void loadData() {
        Subscription subscribe = httpMethods.loadTeacherListData(userId, mPage, mSize)
                .compose(RxUtil.<List<TeacherListBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<TeacherListBean>>httpResult())
                .subscribe(new Action1<List<TeacherListBean>>() {
                    @Override
                    public void call(List<TeacherListBean> lists) {
                        //初始化数据
                        if (!isInitLoadData) {
                            isInitLoadData = true;
                            mList.addAll(lists);
                            mView.showData(mList);
                        } else {
                            // 加载数据以后的情况处理
                            if (!isLoadMore) {
                                // 刷新
                                if (lists.size() > 0) {
                                    mList.clear();
                                    mList.addAll(lists);
                                }
                            } else {
                                // 加载更多
                                mList.addAll(lists);
                            }
                            mView.notifyAdapter();
                            // 是否还有下一页
                            if (lists.size() < mSize) {
                                mView.stopLoadMore(true);
                            }
                        }
                        mPage++;
                        // 停止刷新
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The page number is not advanced on failure, so a retry asks for the same
                        // page again.
                        isLoadMore = false;
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext),0);
                    }
                });

        rxManage.add(subscribe);
    }

    @Override
    public void reFresh() {
        isLoadMore =false;
        mPage = 1;
        loadData();

    }

    @Override
    public void loadMore() {
        // The page is not reset here, so this asks for the page after the last one that loaded.
        isLoadMore =true;
        loadData();
    }

}
