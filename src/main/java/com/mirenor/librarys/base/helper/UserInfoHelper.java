package com.mirenor.librarys.base.helper;

import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;

/**
 * The logged-in user of the newer version, kept across restarts.
 */
public interface UserInfoHelper {
    void init();

    boolean isLogin();

    void login(SaveBaseUserInfo user);

    void logout();

    SaveBaseUserInfo getUserInfo();

    void setUserInfo(SaveBaseUserInfo userInfo);

    String getAccess_token();

    int getUser_id();

    /** The user's id at the single sign-on service (the uid). */
    int getSSO_id();

    void registerAuthListener(AuthListener listener);

    void unregisterAuthListener(AuthListener listener);
}
