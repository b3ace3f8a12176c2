/*
 * Reacts to authentication changes by pushing the current user's token and uid into the OSS helper
 * and OkGo's shared request headers. On sign-out it clears OkGo's cache and undoes both.
 */
package com.mirenor.librarys.base.helper;

import android.content.Context;

import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.oss.OSSHelper;
import com.mirenor.librarys.oss.UserInfoProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;

public class BaseAuthListenerImpl implements AuthListener {

    private static final String TAG = "BaseAuthListenerImpl";

    /**
     * Header name that carries the uid on every OkGo request while a user is authenticated.
     */
    public static final String PARAMS_KUAIDA_X_UID = "x-uid";

    private Context context;

    public BaseAuthListenerImpl(Context context){
        this.context = context;
    }

    @Override
    public void onAuthenticated() {
        UserInfoProvider userInfoProvider = new UserInfoProvider();
        // Token and uid are looked up through the app component on each call, so they reflect
        // whatever UserInfoHelper holds at that moment.
        userInfoProvider.setToken(AppUtils.getAppComponent(context).getUserInfoHelper().getAccess_token());
        userInfoProvider.setId(String.valueOf(AppUtils.getAppComponent(context).getUserInfoHelper().getUserInfo().getUid()));
        OSSHelper.getInstance().setUserInfo(userInfoProvider);
        OkGo.getInstance().getCommonHeaders().put(PARAMS_KUAIDA_X_UID,
                String.valueOf(AppUtils.getAppComponent(context).getUserInfoHelper().getUserInfo().getUid()));
    }

    @Override
    public void onUnAuthenticated() {
        // Reverses onAuthenticated: the cache is emptied, the OSS user is nulled and the uid
        // header is removed.
        CacheManager.getInstance().clear();
        OSSHelper.getInstance().setUserInfo(null);
        OkGo.getInstance().getCommonHeaders().remove(PARAMS_KUAIDA_X_UID);
    }

}
