package com.mirenor.librarys.base.arouter.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.http.impl.IBaseResponse;

/**
 * The live module's service, found through ARouter at /liveplay/LivePlayService.
 */
public interface LivePlayService extends IProvider {
    /** Whether the user has rated the lesson; answers "true" or "false". */
    void getHasEvaluate(Context context, String token, String classplanLiveId, int roleType, IBaseResponse<String> response);

    /** Whether the user has watched the lesson ten minutes since startTime. */
    boolean hasTenMinutes(Context context, DbMethods dbMethods, String liveId, long startTime);

    void getLiveInfo(Context context, String token, String goodsId, String classplanLiveId, IBaseResponse<String> response);
}
