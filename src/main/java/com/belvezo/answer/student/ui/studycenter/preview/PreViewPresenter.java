/*
 * Loads a material's preview over HTTP and turns it into the list the view shows. loadData serves
 * both the first load and refreshes, telling them apart by isInitLoadData and isRefresh. Each
 * accepted response goes through generateData, which attaches detail items to their type headers
 * and appends the headers to mList. It then either shows the list for the first time or asks the
 * view to redraw it. mList is the same list the view receives in both cases, so a refresh clears
 * and refills it in place.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.PreViewBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class PreViewPresenter extends RxPresenterImpl<PreViewContract.View> implements PreViewContract.Presenter {
    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;
    private List<MultiItemEntity> mList;
    /**
     * Starts true so the first response takes the first-load branch; later responses are used only
     * when isRefresh is set.
     */
    private boolean isInitLoadData = true;
    private boolean isRefresh;
    // True once showData has been given mList
    private boolean isDataShown;


    @Inject
    public PreViewPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        mList = new ArrayList<>();
    }

    @Override
    public void loadData(String materialId) {
        Subscription rxSubscription = httpMethods.loadPreViewData(app.getAccess_token(),materialId)
                .compose(RxUtil.<PreViewBean>rxSchedulerHelper())
                .compose(RxUtil.<PreViewBean>httpResult())
                .subscribe(new Action1<PreViewBean>() {
                    @Override
                    public void call(PreViewBean preViewBean) {
                        if (isInitLoadData) {
                            isInitLoadData = false;
                            // An empty first response only shows a toast and nothing is displayed,
                            // so isDataShown stays false.
                            if (preViewBean == null || preViewBean.getType() == null || preViewBean.getType().size() <= 0) {
                                mView.showToast("没有预览数据", 0);
                            } else {
                                generateData(preViewBean.getName(), preViewBean.getType());
                            }
                        } else if (isRefresh) {
                            // A refresh that returns no types keeps the old items on screen; mList
                            // is cleared only when replacement data exists.
                            if (preViewBean.getType() != null && preViewBean.getType().size()>0) {
                                mList.clear();
                                generateData(preViewBean.getName(), preViewBean.getType());
                            }
                        }
                        // Runs after every successful response, whichever branch was taken, so the
                        // refresh spinner always stops.
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clears isRefresh; once the first load has succeeded, a later response
                        // that does not come through reFresh takes neither branch.
                        isRefresh = false;
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext), Toast.LENGTH_SHORT);
                        mView.stopRefresh();
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void generateData(String title, List<PreViewBean.TypeBean> lv0List) {
        // Only headers go into res, each carrying its details as sub-items. For example, two types
        // holding three and zero details give res two entries, and the first carries three
        // children.
        int lv0Count = lv0List.size();
        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            PreViewBean.TypeBean lv0Bean = lv0List.get(i);
            List<PreViewBean.TypeBean.DetailBean> lv1List = lv0Bean.getDetail();
            // A null or empty detail list leaves the header with no sub-items rather than failing.
            if (lv1List != null && lv1List.size()>0) {
                for (int j = 0; j < lv1List.size(); j++) {
                    PreViewBean.TypeBean.DetailBean lv1Bean = lv1List.get(j);
                    lv0Bean.addSubItem(lv1Bean);
                }
            }
            res.add(lv0Bean);
        }

        mList.addAll(res);
        // Example: the first load returned nothing, then a refresh brings two types. isRefresh is
        // true but isDataShown is false, so showData runs and creates the adapter that
        // notifyAdapter would otherwise need.
        if (!isRefresh || !isDataShown) {
            isDataShown = true;
            mView.showData(title, mList);
        } else {
            mView.notifyAdapter(mList);
        }
    }

    @Override
    public void reFresh(String materialId) {
        isRefresh = true;
        loadData(materialId);
    }
}
