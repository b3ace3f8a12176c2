package com.mirenor.librarys.base.arouter.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lzy.okgo.cache.CacheMode;
import com.mirenor.librarys.base.bean.http.ConstantValueBean;
import com.mirenor.librarys.base.http.impl.ICacheResponse;

import java.util.List;

/**
 * The start module's service, found through ARouter at /start/StartService.
 */
public interface StartService extends IProvider {
    /** The server's constant values (urls and switches by key). */
    void getConstantValueData(Context context, String token, CacheMode cacheMode, ICacheResponse<List<ConstantValueBean>> response);
}
