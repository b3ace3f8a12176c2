/*
 * Runs the two network calls for the drop-school page and reports the results back to the view.
 * Each call has its own flag, so a second call made while one is in flight is ignored. Both the
 * success and the error path clear that flag so that a retry is possible. Requests carry the
 * access token from StudentApplication and pass through RxUtil's scheduler and result
 * transformers. The subscriptions are added to rxManage, and failures become toast text through
 * ThrowableUtils.overallThrowable.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import android.app.Activity;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ClassTypeBean;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class DropSchoolFragmentPresenter extends RxPresenterImpl<DropSchoolFragmentContract.View> implements DropSchoolFragmentContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    private boolean isLoadClassType;//当前请求班型完成前,不再请求
    /**
     * Same guard for the submit call, so repeated taps during one request send it only once.
     */
    private boolean isRequestDropSchool;

    @Inject
    public DropSchoolFragmentPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods, NotifyUtil notifyUtil) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
    }

    @Override
    public void requestDropSchool(String classType, String startTime, String endTime, String stopCause) {
        if (!isRequestDropSchool){
            isRequestDropSchool = true;
            // classType here carries the plan id the fragment passes in.
            Subscription rxbus = httpMethods.requestDropSchool(app.getAccess_token(), classType, startTime, endTime, stopCause)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // The flag is cleared before calling the view, so a later submit is
                            // accepted once this one has returned.
                            isRequestDropSchool = false;
                            mView.showToast("申请成功", Toast.LENGTH_SHORT);
                            //申请成功,跳转到日志页面.
                            mView.goToDropLogFragment();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            isRequestDropSchool = false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        }
                    });
            // Kept in rxManage alongside the presenter's other subscriptions.
            rxManage.add(rxbus);
        }
    }

    @Override
    public void loadClassType() {
        if (!isLoadClassType){
            isLoadClassType = true;
            Subscription rxbus = httpMethods.loadClassType(app.getAccess_token())
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.httpResult())
                    .subscribe(new Action1<List<ClassTypeBean>>() {
                        @Override
                        public void call(List<ClassTypeBean> list) {
                            // A null or empty list is treated as a failure: the loading dialog
                            // must be closed here, because initClassTypeDialog, which closes it on
                            // success, is not called.
                            if (list != null && list.size() > 0){
                                isLoadClassType = false;
                                mView.initClassTypeDialog(list);
                            }else {
                                //允许重试
                                isLoadClassType = false;
                                mView.loadingDialog(false, "");
                                mView.showToast("没有获取到班型信息,请重试!", Toast.LENGTH_SHORT);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Same cleanup as the empty-list case, so the view's loading dialog
                            // does not stay up after an error.
                            isLoadClassType = false;
                            mView.loadingDialog(false, "");
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        }
                    });
            rxManage.add(rxbus);
        }
    }
}
