/*
 * Sends GET requests to the study-centre host for the launch ad and for the constant values. Each
 * request carries the SSO token as the SSOTOKEN parameter and is tagged with the caller's context.
 * On success, each method unwraps the BaseResponse envelope and passes only its data to the
 * caller's ICacheResponse. On failure, it passes the Throwable that ThrowableUtils builds from the
 * failed response. Only the constant-value request lets the caller pick a cache mode.
 */
package com.mirenor.librarys.start.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.mirenor.librarys.base.bean.http.ConstantValueBean;
import com.mirenor.librarys.base.http.BaseResponse;
import com.mirenor.librarys.base.http.callback.JsonCallback;
import com.mirenor.librarys.base.http.impl.ICacheResponse;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.utils.ThrowableUtils;

import java.util.List;

/** The start module's requests. */
public class HttpUtils {
    /** 启动页广告 */
    static final String AD_GET = "learningCenter/app/getStartAd";
    /** 常量配置（协议、咨询等页面的地址） */
    static final String CONSTANT_VALUE_GET = "learningCenter/app/getConstantValue";

    public static void getADData(Context context, String ssoToken, ICacheResponse<ADBean> response) {
        // The URL is whatever host IPHelper returns at call time plus the relative path, so a
        // change of environment takes effect on the next request.
        OkGo.<BaseResponse<ADBean>>get(IPHelper.getInstance().getStudyCenterHost() + AD_GET)
                .params("SSOTOKEN", ssoToken)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<ADBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ADBean>> r) {
                        // Only data reaches the caller; the envelope's other fields stop here.
                        response.onSuccess(r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ADBean>> r) {
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }

    public static void getConstantValueData(Context context, String ssoToken, CacheMode cacheMode, ICacheResponse<List<ConstantValueBean>> response) {
        // The caller's cache mode is set on this request alone and decides where OkGo takes the
        // answer from; the ad request sets none.
        OkGo.<BaseResponse<List<ConstantValueBean>>>get(IPHelper.getInstance().getStudyCenterHost() + CONSTANT_VALUE_GET)
                .params("SSOTOKEN", ssoToken)
                .cacheMode(cacheMode)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<List<ConstantValueBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<ConstantValueBean>>> r) {
                        response.onSuccess(r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<ConstantValueBean>>> r) {
                        // The context is used both to build the error and, above, as the request's
                        // tag.
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }
}
