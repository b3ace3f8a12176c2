/*
 * Validates a new nickname and saves it. updateUserInfo first applies the shared username check,
 * then a character-set pattern, and sends the update request only if both pass. On success it
 * writes the name into the cached user info, tells the view to refresh and shows a confirmation
 * toast. On failure it shows a toast with a message derived from the error.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.belvezo.answer.student.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SettingNamePresenter extends RxPresenterImpl<SettingNameContract.View> implements SettingNameContract.Presenter {
    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;

    @Inject
    public SettingNamePresenter(StudentApplication app, Activity activity, HttpMethods httpMethods) {
        super();
        this.app = app;
        // The Activity is kept only as a Context for turning errors into messages.
        this.activityContext = activity;
        this.httpMethods = httpMethods;
    }

    @Override
    public void updateUserInfo(final String name) {
        //提交之前先判断昵称
        if(Utils.checkUserName(name,app)){

            // matches() needs the whole name to consist of characters from the CJK ideograph
            // range, ASCII letters, digits, underscore, '@' or '.'. For example, "Tom_01" passes,
            // while "Tom 01" fails on the space.
            String Regex = "[\u4e00-\u9fa5\\w@.]+";
            Pattern p1 = Pattern.compile(Regex);
            Matcher m1 = p1.matcher(name);
            if (!m1.matches()) {
                mView.showToast(app.getString(R.string.upload_nickname_error), 0);
            } else {

                Subscription rxSubscription = httpMethods.updateUserInfo(app.getAccess_token(),
                        name, "")
                        .compose(RxUtil.<String>rxSchedulerHelper())
                        .compose(RxUtil.<String>httpResult())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // 修改本地缓存
                                SaveBaseUserInfo info = app.getUserInfo();
                                info.setNick_name(name);
                                app.setUserInfo(info);
                                mView.refresh(name);
                                mView.showToast(app.getString(R.string.upload_ok), 0);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                            }
                        });

                // Hands the subscription to the base presenter's rxManage collection.
                rxManage.add(rxSubscription);

            }
        }
    }
}
