/*
 * Runs the school feedback screen: it keeps the picture list shown in the grid, checks the form
 * and sends it. submitFeedback checks content length, type and mobile. With no pictures it calls
 * schoolFeedback with "[]"; otherwise it starts compression, whose result arrives on the
 * "compressPicS" event handled after rxManageOn. That handler uploads the files and passes the
 * upload result to schoolFeedback. setType must be called before submitting, and stopSubmit clears
 * a flag that the event handler and the upload callback check.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import android.app.Activity;
import android.widget.Toast;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.Constant;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@ActivityScope
public class XIaoQuFanKuiPresenter extends RxPresenterImpl<XIaoQuFanKuiContract.View> implements XIaoQuFanKuiContract.Presenter {

    /**
     * Stays true until the first non-null addPicData call, which then uses InitializationPic
     * instead of refurbishRePic.
     */
    private boolean first = true;
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private PicStorage picStorage;
    private ArrayList<Object> listPic = new ArrayList<>();
    private String content, mobile, code,type_id,type_name;
    /**
     * Set back to true by each submitFeedback; stopSubmit clears it so later compress or upload
     * results are dropped with a toast.
     */
    private boolean canSubmit = true;
    Map<String, String> tkMap = new HashMap<>();

    @Inject
    public XIaoQuFanKuiPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, PicStorage picStorage) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.picStorage = picStorage;

    }

    @Override
    public void rxManageOn() {
        // Compressed pictures arrive here; upload them, then send the feedback
        rxManage.on("compressPicS", new Action1<ArrayList<Object>>() {
            @Override
            public void call(ArrayList<Object>   paths) {
                if (canSubmit) {
                    String json = "";
                    try {
                        json = URLEncoder.encode(JsonUtils.BeanTojson(tkMap, HashMap.class), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        mView.sumbitError(app.getString(R.string.topic_input_submit_error));
                        e.printStackTrace();
                    }
                    // A null result from getUpMultipartS means the multipart parameters could not
                    // be built, so no upload is attempted.
                    Map<String, String> parms = FileUtils.getUpMultipartS(paths, json);
                    if (parms == null) {
                        mView.sumbitError(app.getString(R.string.upload_file_error));
                    } else {
                        Subscription rxSubscription = httpMethods.uploadFiles(app.getAccess_token(), paths, parms)
                                .compose(RxUtil.<String>rxSchedulerHelper())
                                .compose(RxUtil.<String>httpResult())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String jsonFils) {
                                        // Checked again after the upload returns, because
                                        // stopSubmit may have been called meanwhile; the
                                        // uploaded-files JSON becomes the files argument of
                                        // schoolFeedback.
                                        if (canSubmit) {
                                            schoolFeedback(jsonFils, content, mobile, code);
                                        } else {
                                            mView.showToast(app.getString(R.string.topic_cencel), Toast.LENGTH_SHORT);
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        mView.sumbitError(ThrowableUtils.overallThrowable(throwable, app));
                                    }
                                });
                        rxManage.add(rxSubscription);
                    }
                } else {
                    mView.showToast(app.getString(R.string.topic_cencel), Toast.LENGTH_SHORT);
                }
            }
        });

    }

    @Override
    public void cleanPicData() {
        picStorage.clean();
    }

    @Override
    public void addPicData(List<Object> picList) {

        listPic.clear();
        // A null list means refresh only: nothing is added to storage and refurbishRePic is used,
        // even on the first call.
        if (picList == null) {
            listPic.addAll(picStorage.getDataList());
            listPicSize();
            mView.refurbishRePic(listPic, picStorage.getTruePicNum());
        } else {
            picStorage.addPicList(picList);
            listPic.addAll(picStorage.getDataList());
            // On the first non-null call, both markers are appended without the listPicSize rule.
            // For example, three stored pictures give five entries: the three pictures, then
            // TOPIC_ICON_ADDPIC and TOPIC_PIC_MAX_ICON.
            if (first) {
                listPic.add(Constant.TOPIC_ICON_ADDPIC);
                listPic.add(Constant.TOPIC_PIC_MAX_ICON);
                mView.InitializationPic(listPic);
                first = false;
            } else {
                listPicSize();
                mView.refurbishRePic(listPic, picStorage.getTruePicNum());
            }
        }
    }

    @Override
    public void submitFeedback(String content, String mobile, String code) {
        this.content = content;
        this.mobile = mobile;
        this.code = code;
        canSubmit = true;
        // Content must be 10 to 200 characters inclusive, so 9 or 201 characters fail. The checks
        // stop at the first failure.
        if (content.length() < 10 || content.length() > 200) {
            mView.sumbitError(app.getString(R.string.xiaoqu_fankui_content_error));
        }else if (StringUtils.isEmpty(type_id) || StringUtils.isEmpty(type_name)) {
            mView.sumbitError(app.getString(R.string.xiaoqu_fankui_type_error));
        } else if (StringUtils.isEmpty(mobile)) {
            mView.sumbitError(app.getString(R.string.xiaoqu_fankui_tel_error));
        } else {
            // Without pictures, the feedback is sent at once with an empty JSON array. With
            // pictures, it continues asynchronously in the compressPicS handler registered by
            // rxManageOn.
            if (picStorage.getDataList().size() == 0) {
                schoolFeedback("[]", content, mobile, code);
            } else {
                try {
                    // compressPic gets picStorage's list rather than listPic, so the markers this
                    // class appends to listPic are not in it.
                    FileUtils.compressPic(activityContext, picStorage.getDataList());
                } catch (Exception e) {
                    mView.sumbitError(e.getMessage());
                }
            }
        }
    }

    /**
     * Sends the feedback with the access token and the stored type_id and type_name; files is
     * either "[]" or the upload response. Failures reach sumbitError through ThrowableUtils.
     */
    private void schoolFeedback(String files, String content, String mobile, String code) {
        Subscription rxSubscription = httpMethods.schoolFeedback(app.getAccess_token(), files, content, type_id, type_name, mobile, code)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String topicSumitBean) {
                        try {
                            mView.sumbitOk();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.sumbitError(ThrowableUtils.overallThrowable(throwable, app));
                    }
                });
        rxManage.add(rxSubscription);

    }


    @Override
    public boolean getPermissions() {
        // Both external storage permissions go to SystemUtil.getPermissions along with the
        // picture-permission tip, and its boolean is returned unchanged.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        return SystemUtil.getPermissions(activityContext, perms, app.getString(R.string.permissions_tip_qs_pic));
    }

    /**
     * Appends markers after the stored pictures. An empty list gets TOPIC_ICON_ADDPIC and
     * TOPIC_PIC_MAX_ICON, so size 2. One to four pictures get only TOPIC_ICON_ADDPIC, so three
     * become four. Five or more get none.
     */
    private void listPicSize() {
        if (listPic.size() == 0) {
            listPic.add(Constant.TOPIC_ICON_ADDPIC);
            listPic.add(Constant.TOPIC_PIC_MAX_ICON);
        } else if (listPic.size() < 5) {
            listPic.add(Constant.TOPIC_ICON_ADDPIC);
        }
    }

    @Override
    public void stopSubmit() {
        // Only the compressPicS handler and the upload callback read this flag; this method does
        // not unsubscribe anything already running.
        canSubmit = false;
    }

    @Override
    public void setType(String type_name, String type_id) {
        // type_name comes first in the parameters; both values must be non-empty for
        // submitFeedback to pass its type check.
        this.type_name = type_name;
        this.type_id = type_id;
    }
}
