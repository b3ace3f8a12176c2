/*
 * Sends the playback module's two kinds of request through OkGo, each tagged with the caller's
 * context so OkGo can cancel them as a group. getReplayInfo fetches replay data and routes it by
 * type: one type goes to onSuccess as JSON, the URL-based types go to onWebview, and missing data
 * becomes an "uploading" onError. postOffLineVodDedail uploads offline watch logs, either as form
 * params or as a JSON body depending on productThrid. After a successful upload it clears the
 * matching local log table.
 */
package com.mirenor.librarys.playback.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.http.BaseResponse;
import com.mirenor.librarys.base.http.callback.JsonCallback;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.IPlayingResponse;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.ThrowableUtils;
import com.belvezo.answer.student.enumbean.PlayBackType;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    /**
     * 获取回放
     * @param activityContext
     * @param ssoToken
     * @param id
     * @param classplanLiveId
     * @param myResponse
     */
    public static void getReplayInfo(final Context activityContext, String ssoToken, String id, String classplanLiveId, final IPlayingResponse<String> myResponse) {
        // On this GET request the three params are sent as query-string values.
        OkGo.<BaseResponse<PlayBackInfoBean>>get(HttpUrls.REPLAYINFO_GET)
                .params("SSOTOKEN", ssoToken)
                .params("id", id)
                .params("classplanLiveId", classplanLiveId)
                .tag(activityContext)
                .execute(new JsonCallback<BaseResponse<PlayBackInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<PlayBackInfoBean>> response) {
                        // data may be null; that case falls through to the outer else and is
                        // reported as still uploading.
                        PlayBackInfoBean playBackInfoBean = response .body().data;
                        String errorMesage=null;
                        if (playBackInfoBean!=null){
                            // type is compared with enum ordinals, so reordering the PlayBackType
                            // constants changes which branch a server value selects.
                            int type=playBackInfoBean.getType();
                            if (PlayBackType.无视频.ordinal()==type){
                                errorMesage=activityContext.getString(R.string.playback_video_uploading);
                            }else if (PlayBackType.展视互动.ordinal()==type){
                                // When no callback is given, this branch does nothing. An empty
                                // domain name counts as still uploading; otherwise the whole bean
                                // is serialised back to a JSON string for onSuccess.
                                if (myResponse!=null){
                                    if (TextUtils.isEmpty(playBackInfoBean.getGenseeDomainName())){
                                        errorMesage=activityContext.getString(R.string.playback_video_uploading);
                                    }else {
                                        myResponse.onSuccess(new Gson().toJson(playBackInfoBean));
                                    }
                                }
                            } else if (PlayBackType.CC录播.ordinal()==type){
                                // This branch and the next follow the same rule: an empty replay
                                // URL counts as still uploading, and a non-empty one goes to
                                // onWebview.
                                if (TextUtils.isEmpty(playBackInfoBean.getReplayUrl())){
                                    errorMesage=activityContext.getString(R.string.playback_video_uploading);
                                }else {
                                    myResponse.onWebview(playBackInfoBean.getReplayUrl());
                                }

                            }else if (PlayBackType.保利威视.ordinal()==type){

                                if (TextUtils.isEmpty(playBackInfoBean.getReplayUrl())){
                                    errorMesage=activityContext.getString(R.string.playback_video_uploading);
                                }else {
                                    myResponse.onWebview(playBackInfoBean.getReplayUrl());
                                }
                            }
                        }else {
                            errorMesage=activityContext.getString(R.string.playback_video_uploading);
                        }
                        // onError fires only when a branch set a message. A type that matches no
                        // branch leaves errorMesage null, so no callback is made at all.
                        if (myResponse!=null&&!TextUtils.isEmpty(errorMesage))
                        myResponse.onError(errorMesage);
                    }

                    @Override
                    public void onError(Response<BaseResponse<PlayBackInfoBean>> response) {
                        // The failed response is turned into a message by
                        // ThrowableUtils.overallThrowable before it is passed on.
                        if (myResponse!=null)
                            myResponse.onError(ThrowableUtils.overallThrowable(response,activityContext));
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * productThrid picks the endpoint and encoding: 0 posts form params to SAVEOFFLIVELOG, and 1
     * posts a JSON body to SEEAI_SAVEOFFLIVELOG. Any other value sends nothing and calls back
     * nothing.
     */
    public static void postOffLineVodDedail(final Activity activityContext, final String ssoToken, final String contextJson,int productThrid,
                                            final IBaseResponse<String> myResponse) {
        if(productThrid == 0) {
            OkGo.<BaseResponse<String>>post(HttpUrls.SAVEOFFLIVELOG)
                    .params("SSOTOKEN", ssoToken)
                    .params("contextJson", contextJson)
                    .tag(activityContext)
                    .execute(new JsonCallback<BaseResponse<String>>() {
                        @Override
                        public void onSuccess(Response<BaseResponse<String>> response) {
                            if (myResponse != null){
                                // The local log table is cleared only after the server reports
                                // success, and only when a callback was supplied. It is cleared
                                // before the data is handed on.
                                AppUtils.getAppComponent(activityContext).dbMethods().cleanOffLineVodDetailAll();
                                myResponse.onSuccess(response.body().data);}
                        }

                        @Override
                        public void onError(Response<BaseResponse<String>> response) {
                            if (myResponse != null)
                                myResponse.onError(ThrowableUtils.overallThrowable(response, activityContext));

                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else if(productThrid == 1){
            // The JSON body always sends product as 0 and clientType as "android", whatever
            // productThrid was.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("contextJson", contextJson);
                jsonObject.put("ssoToken", ssoToken);
                jsonObject.put("product", 0);
                jsonObject.put("clientType", "android");

                String jsonStr = jsonObject.toString();

                // The body is sent as a UTF-8 JSON string, rather than as the form params used by
                // the productThrid 0 branch.
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),   jsonStr);

                OkGo.<BaseResponse<String>>post(HttpUrls.SEEAI_SAVEOFFLIVELOG)
                        .upRequestBody(requestBody)
                        .tag(activityContext)
                        .execute(new JsonCallback<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                if (myResponse != null){
                                    // This branch clears the SeeAi log table, which is a separate
                                    // table from the one the form branch clears.
                                    AppUtils.getAppComponent(activityContext).dbMethods().cleanOffLineVodDetailSeeAiAll();
                                    myResponse.onSuccess(response.body().data);
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse<String>> response) {
                                if (myResponse != null)
                                    myResponse.onError(ThrowableUtils.overallThrowable(response, activityContext));
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
            } catch (JSONException e) {
                // If the JSON cannot be built, only the stack trace is printed: no request is sent
                // and myResponse gets no callback.
                e.printStackTrace();
            }

        }
    }
}
