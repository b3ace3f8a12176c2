/*
 * Serves the live module through ARouter: it fetches the live lesson's info and whether the user
 * has rated it from the study-centre host, and checks watched time. Both requests are OkGo GETs
 * tagged with the caller's context, and the answer goes back to an IBaseResponse: the data on
 * success, and on error the text ThrowableUtils makes from the response. The live info is handed
 * back as JSON so the caller gets a string, not a LiveInfoBean.
 */
package com.mirenor.librarys.live.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mirenor.librarys.base.arouter.provider.LivePlayService;
import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.http.BaseResponse;
import com.mirenor.librarys.base.http.callback.JsonCallback;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.ThrowableUtils;
import com.mirenor.librarys.live.bean.http.LiveInfoBean;

/**
 * 直播模块服务--具体实现
 */
@Route(path = "/liveplay/LivePlayService", name = "初始化直播模块服务")
public class LivePlayServiceImpl implements LivePlayService {
    /** 获取直播信息 */
    static final String LIVEINFO_GET = "learningCenter/app/getLiveInfo";
    /** 是否评价过 */
    static final String HAS_EVALUATE_GET = "learningCenter/app/getHasEvaluate";

    /**
     * 10 × 60 × 1000 = 600,000 milliseconds.
     */
    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    /**
     * Kept from ARouter's init; the requests below use the context they are given instead.
     */
    private Context mContext;

    /**
     * Called by ARouter when the service is first made.
     */
    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void getHasEvaluate(Context context, String token, String classplanLiveId, int roleType, IBaseResponse<String> response) {
        // Tagging with the context lets OkGo cancel the request by that context.
        OkGo.<BaseResponse<String>>get(IPHelper.getInstance().getStudyCenterHost() + HAS_EVALUATE_GET)
                .params("SSOTOKEN", token)
                .params("classplanLiveId", classplanLiveId)
                .params("roleType", roleType)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    // The server's data string is passed on as it is.
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> r) {
                        // Only data goes on; the rest of the response body is dropped.
                        response.onSuccess(r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> r) {
                        // An answered request the server refused gives its own message; other
                        // failures are mapped by the base ThrowableUtils.
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }

    /** Adds the time since startTime (none when it is unset) to what the user watched of the lesson. */
    @Override
    public boolean hasTenMinutes(Context context, DbMethods dbMethods, String liveId, long startTime) {
        // An unset or zero startTime adds nothing; e.g. started 240,000 ms ago adds 240,000.
        long watched = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
        // The watch time is stored under the signed-in user's SSO id.
        int userId = AppUtils.getAppComponent(context).getUserInfoHelper().getSSO_id();
        // True once the value addWatchTime returns reaches 600,000 ms; e.g. 599,999 gives false.
        return dbMethods.addWatchTime(userId, liveId, watched) >= TEN_MINUTES;
    }

    /** Answers the live lesson's LiveInfoBean as json. */
    @Override
    public void getLiveInfo(Context context, String token, String goodsId, String classplanLiveId, IBaseResponse<String> response) {
        OkGo.<BaseResponse<LiveInfoBean>>get(IPHelper.getInstance().getStudyCenterHost() + LIVEINFO_GET)
                .params("SSOTOKEN", token)
                .params("id", goodsId)
                .params("classplanLiveId", classplanLiveId)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<LiveInfoBean>>() {
                    // The bean is sent on as Gson JSON for callers that only take strings.
                    @Override
                    public void onSuccess(Response<BaseResponse<LiveInfoBean>> r) {
                        // A null data serializes to the text "null".
                        response.onSuccess(new Gson().toJson(r.body().data));
                    }

                    @Override
                    public void onError(Response<BaseResponse<LiveInfoBean>> r) {
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }
}
