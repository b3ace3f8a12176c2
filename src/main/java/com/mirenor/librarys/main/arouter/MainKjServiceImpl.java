/*
 * ARouter service for the main module. init stores the context that the other two methods fall
 * back on, so it should run first. jumpToFlutter opens a page through PageRouter. initKuaiDaInfo
 * installs a chat notifier tied to the current user id and logs in with a non-empty token.
 */
package com.mirenor.librarys.main.arouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.idlefish.flutterboost.FlutterBoost;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.DefaultNotify;
import com.mirenor.librarys.base.utils.NotifyUtils;
import com.mirenor.librarys.imwebsocket.ImHelper;
import com.mirenor.librarys.imwebsocket.bean.ImUser;
import com.mirenor.librarys.main.fboost.PageRouter;

import java.util.Map;

/**
 * 主模块服务--具体实现
 */
@Route(path = "/maintab/MainKjService", name = "初始化主模块服务")
public class MainKjServiceImpl implements MainKjService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /** Opens the Flutter page through the Flutter router, from the shown Flutter page when there is one. */
    @Override
    public void jumpToFlutter(String url, Map<String, Object> params) {
        Context context = FlutterBoost.instance().currentActivity();
        // When no Flutter activity is shown, the page opens from the context given to init, which
        // is null if init never ran.
        if (context == null) {
            context = mContext;
        }
        PageRouter.openPageByUrl(context, url, params);
    }

    /** Logs the user into the question-and-answer chat, whose new messages are then notified. */
    @Override
    public void initKuaiDaInfo(String token, String portrait, String nickName, int gender, String email, NotifyUtils notifyUtils) {
        // Already logged in: returns before replacing the notifier, so a repeat call neither logs
        // in again nor changes the notified user.
        if (ImHelper.getInstance().isLogin()) {
            return;
        }
        ImHelper.getInstance().setNotify(new DefaultNotify(notifyUtils, AppUtils.getAppComponent(mContext).getUserInfoHelper().getUser_id()));
        // An empty or null token still installs the notifier but skips the login.
        if (!TextUtils.isEmpty(token)) {
            ImHelper.getInstance().loginIm(new ImUser(token, gender, portrait, nickName, email), null);
        }
    }
}
