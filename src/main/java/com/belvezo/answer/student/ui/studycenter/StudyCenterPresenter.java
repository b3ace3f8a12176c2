/*
 * Loads the study-center course list and class details over HTTP with RxJava and hands the results
 * to the view. One success callback in loadData serves three cases, told apart by two flags: the
 * first load, a refresh started by reFresh, and any other call, which appends. mList lives across
 * calls and is changed in place. Each subscription is added to rxManage from the base presenter.
 */
package com.belvezo.answer.student.ui.studycenter;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class StudyCenterPresenter extends RxPresenterImpl<StudyCenterContract.View> implements StudyCenterContract.Presenter{

    private StudentApplication app;
    private HttpMethods httpMethods;
    private Context activityContext;
    private DbMethods dbMethods;

    //list集合
    private ArrayList<StudyCenterBean.CourseBean> mList;

    //是否刷新
    private boolean  isReFresh;
    //是否初始化数据
    private boolean isInitLoadData;

    @Inject
    public StudyCenterPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;

        // Holds the rows shown so far; this same object is passed to showData, and later responses
        // change it in place before notifyAdapter is called.
        mList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        Subscription rxSubscription = httpMethods.loadStudyCenterData(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<StudyCenterBean>() {
                    @Override
                    public void call(StudyCenterBean bean) {
                        // Only the first successful response fills the list or shows the empty
                        // state and shows the top message. isInitLoadData is never reset, so every
                        // later response takes the else branch, and the top message is not updated
                        // again.
                        if (!isInitLoadData){
                            isInitLoadData = true;

                            if (bean.getCourse() != null && bean.getCourse().size() > 0){
                                mList.addAll(bean.getCourse());
                                mView.showData(mList);
                            }else {
                               mView.showNoneData();
                            }

                            //显示顶部信息
                            mView.showTopMsg(bean.getTopMsg());
                        }else {
                            // A refresh replaces the rows only when the response has courses.
                            // Example: 5 rows are shown and a refresh returns 0 courses, so the 5
                            // rows stay, the flag is cleared and notifyAdapter still runs.
                            if (isReFresh){
                                isReFresh = false;
                                if (bean.getCourse() != null && bean.getCourse().size() > 0){
                                    mList.clear();
                                    mList.addAll(bean.getCourse());
                                    // showData creates the adapter if the first load was empty
                                    // and hides the empty view.
                                    mView.showData(mList);
                                }
                            }else {
                                // Any other later call appends whatever courses the same
                                // token-only request returns to the existing rows.
                                if (bean.getCourse() != null){
                                    mList.addAll(bean.getCourse());
                                }
                            }

                            mView.notifyAdapter();
                        }

                        // Runs after every successful response, so the refresh indicator stops in
                        // all three cases.
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clearing the flag keeps the next load from being handled as a refresh.
                        // Both indicators are stopped because the failed call may have been either
                        // one.
                        isReFresh = false;
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                    }
                });

        rxManage.add(rxSubscription);
    }

    @Override
    public void reFresh() {
        // The flag must be set before loadData so the success callback sees it. If the first load
        // has not yet succeeded, that response takes the first-load path and leaves the flag set,
        // so the next successful response is handled as a refresh.
        isReFresh = true;
        loadData();
    }

    @Override
    public void loadClassDetailsData(final StudyCenterBean.CourseBean courseBean) {
        // courseBean is final so both callbacks can use it: its user plan id selects the details
        // to fetch, and its title and the bean itself go to the details screen.
        Subscription rxSubscription = httpMethods.getClassDetails(app.getAccess_token(),courseBean.getUserPlanId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<ClassDetailsCalendarBean>>() {
                    @Override
                    public void call(List<ClassDetailsCalendarBean> bean) {
                        // loadingDialog(false, "") is called on both paths, before navigating here
                        // and before the error toast below.
                        mView.loadingDialog(false,"");
                        mView.goClassDetails(courseBean.getCourseTitle(),courseBean,bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.loadingDialog(false,"");
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
                    }
                });

        rxManage.add(rxSubscription);
    }


}
