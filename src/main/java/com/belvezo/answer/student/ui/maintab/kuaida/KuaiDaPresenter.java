/*
 * Reads and updates know_go_qs, a one-time flag in the user info held by StudentApplication, which
 * decides whether KuaiDaFragment shows the hint beside its question icon. getViewOrGone reports
 * true while the flag is 0. setViewOrGone sets it to 1 and writes the user info back through
 * setUserInfo.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.di.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class KuaiDaPresenter extends RxPresenterImpl<KuaiDaContract.View> implements KuaiDaContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;

    @Inject
    public KuaiDaPresenter(StudentApplication app, Activity activityContext) {
        this.app = app;
        this.activityContext = activityContext;
    }

    @Override
    public boolean getViewOrGone() {
        // Any value other than 0 counts as already seen.
        if (app.getUserInfo().getKnow_go_qs() == 0)
            return true;
        else
            return false;
    }

    @Override
    public void setViewOrGone() {
        SaveBaseUserInfo userInfo = app.getUserInfo();
        userInfo.setKnow_go_qs(1);
        app.setUserInfo(userInfo);
    }
}
