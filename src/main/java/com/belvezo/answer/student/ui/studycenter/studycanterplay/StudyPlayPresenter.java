/*
 * Loads the recorded-lesson details for an order over HTTP, builds them into a three-level
 * expandable list, and hands that list to the view; it also sends a play flag for one recording.
 * Both requests pass through the RxUtil scheduler and httpResult transformers, and their
 * Subscription objects go into rxManage from RxPresenterImpl. A successful loadData response feeds
 * generateData, which nests the levels, appends them to mList, and then calls either showData or
 * notifyAdapter depending on isReFresh. Failures from either request are logged and shown to the
 * user as a toast.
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

public class StudyPlayPresenter extends RxPresenterImpl<StudyPlayContract.View> implements StudyPlayContract.Presenter {

    private StudentApplication app;
    private Context context;
    /**
     * Set by the first successful loadData response, so any later response is skipped and mList is
     * built through loadData at most once.
     */
    private boolean isInitLoadData;
    private HttpMethods httpMethods;
    /**
     * The same list instance is passed to the view every time; generateData appends to it and
     * never clears it, so a second call would show both batches.
     */
    private List<MultiItemEntity> mList;//显示列表集合
    /**
     * Chooses between showData and notifyAdapter in generateData; in the code shown it is only
     * ever assigned false, in the loadData error handler.
     */
    private boolean isReFresh;

    @Inject
    public StudyPlayPresenter(StudentApplication app, Activity context, HttpMethods httpMethods) {
        this.app = app;
        this.context = context;
        this.httpMethods = httpMethods;
        mList = new ArrayList<>();
    }

    /**
     * 首次进来 加载页面数据
     */
    @Override
    public void loadData(String orderId) {
        // Sends the access token from the application together with the order id; httpResult is
        // applied to produce a StudyPlayBean for the success callback.
        Subscription rxSubscription = httpMethods.loadStudyPlayData(app.getAccess_token(), orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<StudyPlayBean>httpResult())
                .subscribe(new Action1<StudyPlayBean>() {
                    @Override
                    public void call(StudyPlayBean bean) {
                        if (!isInitLoadData) {
                            isInitLoadData = true;
                            // A null or empty recordDetail shows a toast and builds nothing, but
                            // isInitLoadData has already become true, so a later successful
                            // response is ignored too.
                            if (bean.getRecordDetail() != null && bean.getRecordDetail().size() > 0) {
                                generateData(bean.getRecordDetail());
                            } else {
                                mView.showToast("没有录播详情数据", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        isReFresh = false;
                        CLog.e("StudyPlayPresenter", "StudyPlayPresenter请求失败" + ThrowableUtils.overallThrowable(throwable, app));
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, app), Toast.LENGTH_SHORT);
                    }
                });
        // Registered in rxManage alongside this presenter's other request subscriptions.
        rxManage.add(rxSubscription);
    }

    @Override
    public void generateData(List<StudyPlayBean.RecordDetailBean> lv0List) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0List.size(); i++) {
            //Lv0
            StudyPlayBean.RecordDetailBean lv0Bean = lv0List.get(i);
            //获得Lv1,并设置到lv0Bean
            List<StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean> listLv1 = lv0Bean.getCourseRecordDetailList();
            for (int j = 0; j < listLv1.size(); j++) {
                //Lv1
                StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean lv1Bean = listLv1.get(j);
                List<StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean> listLv2 = lv1Bean.getList();
                // Example: a level-one entry with 3 level-two entries gets those 3 as sub-items
                // and becomes expandable; an entry with a null or empty list becomes a leaf with
                // item type 2 at level 1. In both cases it is attached to its group.
                if (listLv2 != null && listLv2.size() > 0) {
                    //设置Lv2item
                    for (int k = 0; k < listLv2.size(); k++) {
                        StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean lv2Bean = listLv2.get(k);
                        lv1Bean.addSubItem(lv2Bean);
                    }
                    lv0Bean.addSubItem(lv1Bean);
                } else {
                    //Lv1也可能是Item
                    lv1Bean.setItemType(2);
                    lv1Bean.setLevel(1);
                    lv0Bean.addSubItem(lv1Bean);
                }
            }
            res.add(lv0Bean);
        }
        // The result is built in a separate list first, and then every group is appended to mList
        // at once.
        mList.addAll(res);
        if(!isReFresh){
            mView.showData(mList);
        }else {
            mView.notifyAdapter(mList);
        }

    }

    @Override
    public void reFresh(String commodityId) {
    }

    @Override
    public void sendPlayFlag(String recordId) {
        // On success the response is only logged and the view is not updated; on failure the user
        // sees a toast, the same as with loadData.
        Subscription rxSubscription = httpMethods.sendPlayFlag(app.getAccess_token(), recordId)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        CLog.e("sendPlayFlag",""+response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.e("StudyPlayPresenter", "StudyPlayPresenter请求失败" + ThrowableUtils.overallThrowable(throwable, app));
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, app), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
