package com.mirenor.librarys.base.arouter.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirenor.librarys.base.utils.NotifyUtils;

import java.util.Map;

/**
 * The main (Flutter) module's service, found through ARouter at /maintab/MainKjService.
 */
public interface MainKjService extends IProvider {
    /** Opens a Flutter page, e.g. "flutter://main_tab". */
    void jumpToFlutter(String url, Map<String, Object> params);

    /** Logs the user into the question-and-answer (kuaida) service. */
    void initKuaiDaInfo(String token, String portrait, String nickName, int gender, String email, NotifyUtils notifyUtils);
}
