/*
 * Presenter for the web screen. rxManageOn subscribes to "RX_Screen" events and passes each screen
 * type to the view. toLogin posts on the "maintab_go" channel instead of opening a screen itself.
 * The version code and network state are read through the injected activity context, and H5
 * records come from DbMethods.
 */
package com.belvezo.answer.student.ui.webview;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.SystemUtil;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class WebViewLibPresenter extends RxPresenterImpl<WebViewLibContract.View> implements WebViewLibContract.Presenter {

    private boolean isPause = false;

    private StudentApplication app;
    private Activity activityContext;
    private SharepreferenceUtil sharepreferenceUtil;
    private DbMethods dbMethods;


    /**
     * All four dependencies arrive through WebViewLibPresenter_Factory, in this parameter order.
     */
    @Inject
    public WebViewLibPresenter(StudentApplication app, Activity activityContext, SharepreferenceUtil sharepreferenceUtil, DbMethods dbMethods) {

        this.app = app;
        this.activityContext = activityContext;
        this.sharepreferenceUtil = sharepreferenceUtil;
        this.dbMethods = dbMethods;
    }

    public void setMainModeIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    private int ms = 0;


    @Override
    public void rxManageOn() {
        // Each Integer posted under "RX_Screen" is passed unchanged to mView.setScreen, so the
        // handler needs the view to be attached when events arrive.
        rxManage.on("RX_Screen", new Action1<Integer>() {
            @Override
            public void call(Integer type) {
                mView.setScreen(type);
            }
        });
    }

    @Override
    public void toLogin() {
        // Sends -1 as the payload; this presenter does no navigation of its own.
        rxManage.post("maintab_go", -1);
    }

    @Override
    public int getVersionCode() {
        return SystemUtil.getVersionCode(activityContext);
    }

    @Override
    public int checkNetWork() {
        return CheckNetWork.checkNetworkState(activityContext);
    }

    /**
     * Any exception from the query is printed and swallowed, so null comes back in that case as
     * well and callers must check for it.
     */
    @Override
    public H5DB getH5DB(long h5) {
        H5DB h5DB = null;
        try {
            h5DB = dbMethods.queryH5ForId(h5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h5DB;
    }
}
