/*
 * Presenter behind the person-settings screen. initUserInfo copies the cached user's picture,
 * username, and nickname into the view. A new avatar moves through three steps. First, yasuoPic
 * passes the cropped file to FileUtils.compressPic. Next, the listener registered in rxManageOn
 * calls uploadHeadPic with the path it receives. Finally, uploadHeadPic sends the file and calls
 * updateUserInfo with the returned absolute_url. Subscriptions are added to rxManage. The cached
 * user info on app changes only after the server accepts the new picture.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import android.app.Activity;
import android.widget.Toast;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class PersonSettingPresenter extends RxPresenterImpl<PersonSettingContract.View> implements PersonSettingContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    @Inject
    public PersonSettingPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods){

        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    @Override
    public void rxManageOn() {
        // In the shown code this listener is the only caller of uploadHeadPic, so without
        // rxManageOn a compressed image is never uploaded.
        rxManage.on("compressPic", new Action1<String>() {
            @Override
            public void call(String pathThun) {
               uploadHeadPic(pathThun);
            }
        });
    }

    @Override
    public void initUserInfo() {
        // All three values come from the cached user object on app, not from the server.
        String pic = app.getUserInfo().getPic();
        String use_name = app.getUserInfo().getUsername();
        String nick_name = app.getUserInfo().getNick_name();
        mView.setUserInfoData(pic,use_name,nick_name);
    }

    @Override
    public void yasuoPic(String path) {
        // An empty path shows the upload error toast and skips compression.
        if (StringUtils.isNotEmpty(path)) {
            FileUtils.compressPic(activityContext, path);
        } else {
            mView.showToast(app.getString(R.string.chat_upload_pic_err), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void uploadHeadPic(String path) {
        if (StringUtils.isNotEmpty(path)) {
            // The path is passed twice: as is, and wrapped as a multipart body by
            // FileUtils.getUpMultipart.
            Subscription rxSubscription = httpMethods.uploadFile(app.getAccess_token(), path, FileUtils.getUpMultipart(path))
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String jsonFils) {
                            // The response text is parsed as JSON, and its absolute_url entry
                            // becomes the picture URL sent to updateUserInfo.
                            Map<?, ?> subMap = JsonUtils.jsonToMap(jsonFils);
                            updateUserInfo(subMap.get("absolute_url").toString());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure only a toast appears, so the view and cache keep the old
                            // avatar.
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        }
                    });
            rxManage.add(rxSubscription);
        } else {
            mView.showToast(app.getString(R.string.chat_upload_pic_err), Toast.LENGTH_SHORT);

        }
    }
    @Override
    public void updateUserInfo(final String path) {
        // Only the picture URL is sent; the second argument is passed as an empty string.
        Subscription rxSubscription = httpMethods.updateUserInfo(app.getAccess_token(), "", path)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The cache is written back only in this success callback. So a failed
                        // request leaves both app's user info and the shown avatar unchanged.
                        SaveBaseUserInfo userInfo = app.getUserInfo();
                        userInfo.setPic(path);
                        app.setUserInfo(userInfo);
                        mView.refresh(path);
                        mView.showToast(app.getString(R.string.upload_ok),Toast.LENGTH_SHORT);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
