/*
 * Fetches a study-play record for an order over HTTP, reshapes its nested record details into an
 * expandable three-level list, and hands that list to the view. It also reports a play flag for a
 * single record. A successful loadData calls generateData, which appends to the shared mList and
 * then picks showData or notifyAdapter based on isReFresh. Both network calls register their
 * subscriptions with the inherited rxManage.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.StudyPlayBean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class RecordPresenter extends RxPresenterImpl<RecordContract.View> implements RecordContract.Presenter {

    private HttpMethods httpMethods;
    /**
     * Holds the injected Activity and is used only to build the error text shown in toasts; app is
     * used for the logged text.
     */
    private Context activityContext;
    private StudentApplication app;
    private boolean isReFresh;
    /**
     * Set on the first successful loadData response and never cleared here, so later responses are
     * ignored and mList is not filled twice.
     */
    private boolean isInitLoadData;

    /**
     * Accumulates every record built by generateData; the same list instance is passed to showData
     * or notifyAdapter.
     */
    private List<MultiItemEntity> mList;


    @Inject
    public RecordPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.mList = new ArrayList<>();
    }


    @Override
    public void loadData(String orderId) {

         Subscription rxSubscription = httpMethods.loadStudyPlayData(app.getAccess_token(), orderId)
                .compose(RxUtil.<StudyPlayBean>rxSchedulerHelper())
                .compose(RxUtil.<StudyPlayBean>httpResult())
                .subscribe(new Action1<StudyPlayBean>() {
                    @Override
                    public void call(StudyPlayBean bean) {
                        if (!isInitLoadData) {
                            isInitLoadData = true;
                            if (bean.getRecordDetail() != null && bean.getRecordDetail().size()>0) {
                                generateData(bean.getRecordDetail());
                            } else {
                                // A missing or empty record list still marks the first load as
                                // done, so a later loadData call will not retry it.
                                mView.showToast("没有录播详情数据", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        isReFresh = false;
                        CLog.e("StudyPlayPresenter", "StudyPlayPresenter请求失败" + ThrowableUtils.overallThrowable(throwable, app));
                        // The message is built twice: with the application context for the log and
                        // with the activity context for the toast.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);



    }




    /**
     * Builds the tree: each record gets its courses as sub-items, and each course gets its list
     * items, and every record must return a non-null course list. Example: one record with two
     * courses, the first holding three items and the second none, yields one top-level entry. Its
     * first course has three children, and its second course is set to type 2 at level 1 so it
     * shows as a leaf.
     */
    @Override
    public void generateData(List<StudyPlayBean.RecordDetailBean> recordList) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();

         for (int i = 0; i < recordList.size(); i++) {

            StudyPlayBean.RecordDetailBean recordBean = recordList.get(i);

            List<StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean> courseList = recordBean.getCourseRecordDetailList();

            for (int j = 0; j < courseList.size(); j++) {
                StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean courseBean = courseList.get(j);
                List<StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean> listItems = courseBean.getList();

                if (listItems != null && listItems.size()>0) {
                    for (int k = 0; k < listItems.size(); k++) {
                        StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean listBean = listItems.get(k);
                        courseBean.addSubItem(listBean);
                    }
                    recordBean.addSubItem(courseBean);
                } else {
                      courseBean.setItemType(2);
                      courseBean.setLevel(1);
                      recordBean.addSubItem(courseBean);
                 }
            }
            res.add(recordBean);
        }

        // Appends rather than replaces, so each call adds its records after any already in the
        // list.
        mList.addAll(res);
        if (!isReFresh) {
            mView.showData(mList);
        } else {
            mView.notifyAdapter(mList);
        }
    }

    @Override
    public void reFresh(String commodityId) {

    }


    @Override
    public void sendPlayFlag(String recordId) {
        Subscription rxSubscription = httpMethods.sendPlayFlag(app.getAccess_token(),recordId)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String bean) {

                        // Success only logs the returned string; nothing is shown to the user.
                        CLog.e("sendPlayFlag",""+bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.e("StudyPlayPresenter", "StudyPlayPresenter请求失败" + ThrowableUtils.overallThrowable(throwable, app));
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
