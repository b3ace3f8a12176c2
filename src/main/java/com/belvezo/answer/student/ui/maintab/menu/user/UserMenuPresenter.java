/*
 * Supplies the user menu with display strings and URLs. getMenuData formats user info from the
 * application object and pushes it to the view. goHuiYuan reads a stored URL synchronously.
 * getGouMaiUrl requests the shop URL over HTTP and reports back through goMyShop or a toast. mView
 * and rxManage come from RxPresenterImpl, so the view must be attached before these methods run.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import android.app.Activity;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.ThrowableUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class UserMenuPresenter extends RxPresenterImpl<UserMenuContract.View> implements UserMenuContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;

    @Inject
    public UserMenuPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
    }

    @Override
    public void getMenuData() {
        // The defaults come from string resources and are kept when the user info has no balance
        // object or an empty question count.
        String yuer = app.getString(R.string.menu_yuer_num);
        String topic_num = app.getString(R.string.menu_question_num);
        if(app.getUserInfo().getBalance()!=null) {
            // When a balance object exists, the default is replaced by a fixed prefix followed by
            // its balance value.
            yuer = "余额 " + app.getUserInfo().getBalance().getBalance();
        }
        // An empty count keeps the default; a count of "3" becomes the prefix followed by 3.
        if(StringUtils.isNotEmpty(app.getUserInfo().getTopic_num())){
            topic_num = "提问 "+app.getUserInfo().getTopic_num();
        }
        mView.refreshMenu(app.getUserInfo().getNick_name(), app.getUserInfo().getPic(), topic_num, yuer);
    }

    @Override
    public String goHuiYuan() {
        String vipUrl = "";
        try {
            // Looks up a stored H5 record by a fixed id; if the lookup or getUrl throws, vipUrl
            // stays empty, and the fragment then opens nothing.
            vipUrl = dbMethods.queryH5ForId(1021L).getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return vipUrl;
    }

    @Override
    public void getGouMaiUrl() {
        // On success the view opens the shop URL; on failure ThrowableUtils turns the error into a
        // message that is shown as a toast.
        Subscription rxSubscription = httpMethods.getMyShop(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String shopurl) {
                        mView.goMyShop(shopurl);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        // Registers the subscription with rxManage so it is held with the presenter's other
        // subscriptions.
        rxManage.add(rxSubscription);
    }
}
