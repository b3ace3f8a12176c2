/*
 * Exposes the start module's constant-value request as the ARouter-routed StartService, so other
 * modules reach it by route path. The work is passed on unchanged to
 * HttpUtils.getConstantValueData.
 */
package com.mirenor.librarys.start.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.cache.CacheMode;
import com.mirenor.librarys.base.arouter.provider.StartService;
import com.mirenor.librarys.base.bean.http.ConstantValueBean;
import com.mirenor.librarys.base.http.impl.ICacheResponse;
import com.mirenor.librarys.start.http.HttpUtils;

import java.util.List;

/**
 * 启动模块服务--具体实现
 */
@Route(path = "/start/StartService", name = "初始化启动模块服务")
public class StartServiceImpl implements StartService {

    /**
     * Nothing to set up, since the provider keeps no state between calls.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void getConstantValueData(Context context, String token, CacheMode cacheMode, ICacheResponse<List<ConstantValueBean>> response) {
        HttpUtils.getConstantValueData(context, token, cacheMode, response);
    }
}
