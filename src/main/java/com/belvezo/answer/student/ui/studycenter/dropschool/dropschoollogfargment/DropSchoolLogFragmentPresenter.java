/*
 * Fetches the drop school log with the app's access token and keeps one list that it hands to the
 * view. loadData serves both the first load and refreshes. The isInitLoadData and isReFresh flags
 * decide whether a result goes to showData or replaces the list and goes to notifyAdapter.
 * cancelDropSchool sends a cancel request by id, and on success reloads through reFreshData. Every
 * subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.DropSchoolLogBean;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class DropSchoolLogFragmentPresenter extends RxPresenterImpl<DropSchoolLogFragmentContract.View> implements DropSchoolLogFragmentContract.Presenter {
    private Activity activityContext;
    private StudentApplication app;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * The list handed to the view. The first load appends to it and a refresh clears and refills
     * it, so the object itself never changes.
     */
    private List<DropSchoolLogBean> mList;
    /**
     * Stays true until the first non-empty result arrives. An empty first answer leaves it true,
     * so a later non-empty answer still goes through showData.
     */
    private boolean isInitLoadData = true;
    /**
     * Set by reFreshData and cleared only in the error callback. After a successful refresh it
     * stays true, so later non-initial loads keep replacing the list.
     */
    private boolean isReFresh=false;

    @Inject
    public DropSchoolLogFragmentPresenter(StudentApplication app, Activity context, HttpMethods httpMethods, DbMethods dbMethods, NotifyUtil notifyUtil) {
        this.app = app;
        this.activityContext = context;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
        mList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        Subscription rxSubscription = httpMethods
                .loadDropSchoolLog(app.getAccess_token())
                .compose(RxUtil.<List<DropSchoolLogBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<DropSchoolLogBean>>httpResult())
                .subscribe(new Action1<List<DropSchoolLogBean>>() {
                    @Override
                    public void call(List<DropSchoolLogBean> list) {
                        // A null or empty result shows the empty panel whatever the flags are, and
                        // leaves mList unchanged.
                        if (list == null || list.size() == 0) {
                            mView.showNoneData();
                        } else {
                            if (isInitLoadData) { //首次加载
                                isInitLoadData = false;
                                mList.addAll(list);
                                mView.showData(mList);
                            } else {
                                // Replaces rather than appends. For example, a refresh returning 3
                                // entries after an earlier 5 leaves mList with 3.
                                if (isReFresh&&list!=null&&list.size()>0) {//下拉刷新
                                    mList.clear();
                                    mList.addAll(list);
                                    mView.stopRefrsh();
                                    mView.notifyAdapter(mList);
                                }
                            }
                        }
                        // Ends the spinner on every successful answer, the empty case included.
                        mView.stopRefrsh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clears the refresh mark on failure, so a non-initial load that follows
                        // without reFreshData does not replace the list.
                        isReFresh=false;
                        mView.stopRefrsh();
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * Blocks a second cancel request while one is pending. It is reset in both the success and the
     * error callbacks.
     */
    private boolean isCancelDropSchool=false;//取消申请
    @Override
    public void reFreshData() {
        isReFresh=true;
        loadData();
    }

    @Override
    public void cancelDropSchool(String id) {
        if(!isCancelDropSchool){
            isCancelDropSchool=true;
            Subscription rxSubscription = httpMethods.
                    cancelDropSchool(app.getAccess_token(),id)
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) {
                            isCancelDropSchool=false;
                            mView.showToast("取消成功",0);
                            // Reloads with isReFresh set, so the new result replaces the list and
                            // the cancelled row shows its new status.
                            reFreshData();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            isCancelDropSchool=false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext), 0);
                        }
                    });
            rxManage.add(rxSubscription);
        }

    }

}
