/*
 * Serves the recorded-course module through ARouter at "/record/RecordService". init keeps a
 * context for the Polyv SDK setup, three methods query the study-centre endpoints with OkGo, and
 * goRecordActivity opens the record screen. Each request sends the SSO token, is tagged with the
 * caller's context, and hands the response's data, or an error built by ThrowableUtils, to the
 * caller's IBaseResponse. init must run before initPolyvCilent, which passes the stored context to
 * the SDK.
 */
package com.mirenor.librarys.record.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadRecord;
import com.mirenor.librarys.base.http.BaseResponse;
import com.mirenor.librarys.base.http.callback.JsonCallback;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.utils.JsonUtils;
import com.mirenor.librarys.base.utils.ThrowableUtils;
import com.mirenor.librarys.record.http.HttpUrls;
import com.mirenor.librarys.record.http.RecordSubjectBean;

import java.util.List;

/**
 * 录播模块服务--具体实现
 */
@Route(path = "/record/RecordService", name = "初始化录播模块服务")
public class RecordServiceImpl implements RecordService {

    /**
     * Null until init is called.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void initPolyvCilent() {
        PolyvSDKClient.getInstance().initSetting(mContext);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void getCourseRecord(Context context, String token, String courseId, IBaseResponse<List<T>> response) {
        // Tagging with the caller's context lets OkGo cancel the request by that tag.
        OkGo.<BaseResponse<List<RecordSubjectBean>>>get(HttpUrls.COURSE_RECORD_GET)
                .params("SSOTOKEN", token)
                .params("orderId", courseId)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<List<RecordSubjectBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<RecordSubjectBean>>> r) {
                        // The body parses as RecordSubjectBean items and the cast only changes the
                        // generic type, so a caller whose T is anything else gets a
                        // ClassCastException when reading elements.
                        response.onSuccess((List<T>) r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<RecordSubjectBean>>> r) {
                        // Network and parse failures both arrive here and are turned into one
                        // throwable for the caller.
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }

    @Override
    public void getRecordList(Context context, String token, String courseId, IBaseResponse<List<DownloadRecord>> response) {
        // The same request shape as getCourseRecord, but keyed by courseId and parsed directly as
        // DownloadRecord.
        OkGo.<BaseResponse<List<DownloadRecord>>>get(HttpUrls.RECORD_LIST_GET)
                .params("SSOTOKEN", token)
                .params("courseId", courseId)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<List<DownloadRecord>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<DownloadRecord>>> r) {
                        response.onSuccess(r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<DownloadRecord>>> r) {
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }

    /** Opens the order's recorded course at the lesson (record_courseId / record_id may be empty). */
    @Override
    public void goRecordActivity(Context context, String token, int type, String goodsId, String courseId, String recordId, IBaseResponse<String> response) {
        // The course carries goodsId as both commodity and order id, and reaches the screen as
        // JSON under "downloadCourse".
        DownloadCourse course = new DownloadCourse();
        course.setCommodityId(goodsId);
        course.setOrderId(goodsId);
        // courseId and recordId are passed on as given, even when empty.
        ARouter.getInstance().build("/base/RecordActivity")
                .withString("orderId", goodsId)
                .withString("record_courseId", courseId)
                .withString("record_id", recordId)
                .withString("downloadCourse", JsonUtils.BeanTojson(course, DownloadCourse.class))
                .navigation(context);
        // Success is reported with goodsId as soon as navigation is requested; no server call is
        // made here.
        response.onSuccess(goodsId);
    }

    @Override
    public void sendPlayFlag(Context context, String token, String extra, String vodId, IBaseResponse<String> response) {
        // vodId is posted as recordId.
        OkGo.<BaseResponse<String>>post(HttpUrls.RECORD_PLAY)
                .params("SSOTOKEN", token)
                .params("recordId", vodId)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> r) {
                        response.onSuccess(r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> r) {
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }
}
