/*
 * Keeps the signed-in user's profile in one in-memory SaveBaseUserInfo, which is loaded lazily
 * from default SharedPreferences and rewritten there on every change. getUserInfo restores the
 * record once and recomputes the login flag from the access token. The token and id getters cache
 * values derived from that record. login and onUnAuthenticated both store through setUserInfo,
 * then reset those caches so the next getter call rereads the record.
 */
package com.mirenor.librarys.base.helper;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.utils.Base64Utils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.oss.OSSHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserInfoHelperImpl extends com.mirenor.librarys.base.helper.AbstractUserInfoHelper {

    private Application app;

    /**
     * Never replaced, only overwritten field by field in copyUser, so a reference returned by
     * getUserInfo stays current.
     */
    private SaveBaseUserInfo user = new SaveBaseUserInfo();
    private boolean initialized = false;
    /**
     * Null until getUserInfo runs; isLogin calls getUserInfo to fill it before unboxing.
     */
    private Boolean logined;
    private String access_token;
    private int user_id;
    private int SSO_id;
    private static final String USERINFO_ID = "USERINFO";

    @Inject
    SharepreferenceUtils sharepreferenceUtils;

    /**
     * Runs init, which loads the saved user. It uses only the Application, because the
     * SharepreferenceUtils field is injected after construction.
     */
    @Inject
    public UserInfoHelperImpl(Application app) {
        this.app = app;
        init();
    }


    /**
     * 用户登录上线后的回调
     * 用于在登录后，回调进行员数据的处理
     */

    @Override
    public void login(SaveBaseUserInfo user) {

        setUserInfo(user);
        // Cached values are cleared after the new record is stored, so the token and id getters
        // reread it instead of returning the previous user's values.
        access_token = null;
        user_id = 0;
        SSO_id = 0;
        logined = true;
        onAuthenticated();
    }


    @Override
    public void setUserInfo(SaveBaseUserInfo userInfo) {
        if (userInfo == null) {
            userInfo = new SaveBaseUserInfo();
        }
        copyUser(userInfo, user);
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Two encodings are stored. The XML string under baseUserInfo is what getUserInfo reads
        // back, and the Gson JSON under userInfoJson matches WEBVIEW_PATH_USER_INFO_JSON.
        editor.putString("baseUserInfo", Base64Utils.saveObjectToXml(user));
        editor.putString("userInfoJson", new Gson().toJson(user));
        editor.apply();
    }

    /**
     * 浅复制
     * @param src
     * @param dest
     */
    private void copyUser(SaveBaseUserInfo src,SaveBaseUserInfo dest) {
        dest.setAccess_token(src.getAccess_token());
        dest.setGender(src.getGender());
        dest.setAvatar(src.getAvatar());
        dest.setNickName(src.getNickName());
        dest.setBalance(src.getBalance());
        dest.setEmail(src.getEmail());
        dest.setUid(src.getUid());
        dest.setMobileNo(src.getMobileNo());
        dest.setCity(src.getCity());
        dest.setLabelCounts(src.getLabelCounts());
        dest.setIsAdaptiveStudent(src.getIsAdaptiveStudent());
        dest.setIdCard(src.getIdCard());
        dest.setName(src.getName());
        dest.setSchoolId(src.getSchoolId());
        dest.setStatus(src.getStatus());
        dest.setWxNickname(src.getWxNickname());
        dest.setSendAddress(src.getSendAddress());

        //不能直接取initKuaida，因为默认值是0,等同于无数据，
        //另外，每次退出的时候会置为1，所以，此处保存之前，应赋予true
        if (src.getInitKuaida()!=0||src.getIsOnUnAuthenticated()==1) {
            // Example: saving a record with initKuaida 0 and isOnUnAuthenticated 0 leaves dest's
            // _id, priv, nick_name and initKuaida as they were. The record built in
            // onUnAuthenticated has isOnUnAuthenticated 1, so these four are overwritten.
            dest.set_id(src.get_id());
            dest.setPriv(src.getPriv());
            dest.setNick_name(src.getNick_name());
            dest.setInitKuaida(src.getInitKuaida());
        }
    }

    @Override
    public void logout() {
        //这里需要清除本地信息
        OSSHelper.getInstance().setUserInfo(null);
        onUnAuthenticated();
    }

    @Override
    public void init() {
        getUserInfo();
    }

    @Override
    public boolean isLogin() {
        if (logined==null) {
            getUserInfo();
        }
        return logined;
    }

    /**
     * 用户个人信息数据获取
     */

    @Override
    public SaveBaseUserInfo getUserInfo() {
        if(initialized==false) {
            synchronized (UserInfoHelperImpl.class) {
                // Reads preferences only when the in-memory user has no token. If
                // readObjectFromXml returns null, the default record stays.
                if (user==null||TextUtils.isEmpty(user.getAccess_token())) {
                    Object savedUser = Base64Utils.readObjectFromXml(getSharedPreferences().getString("baseUserInfo", ""));
                    if (savedUser != null) {
                        copyUser((SaveBaseUserInfo)savedUser,user);
                    }
                }
            }
            initialized = true;
        }
        // Recomputed on every call, so a token set or cleared through setUserInfo changes isLogin
        // on the next read.
        logined = !TextUtils.isEmpty(user.getAccess_token());
        return user;
    }

    @Override
    public String getAccess_token() {
        if(TextUtils.isEmpty(access_token)){
            if(isLogin()){
                access_token = getUserInfo().getAccess_token();
            }
        }
        return access_token;
    }

    @Override
    public int getUser_id() {
        if(user_id==0){
            if(isLogin()){
                user_id = getUserInfo().get_id();
            }
        }
        return user_id;
    }

    @Override
    public int getSSO_id() {
        if(SSO_id==0){
            if(isLogin()){
                SSO_id = getUserInfo().getUid();
            }
        }
        return SSO_id;
    }




    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }


    @Override
    public void onUnAuthenticated() {
        super.onUnAuthenticated();
        // Runs before setUserInfo, so the marked-out record is written after the clear.
        sharepreferenceUtils.clear();
        sharepreferenceUtils.commit();
        logined = false;
        SaveBaseUserInfo saveBaseUserInfo = new SaveBaseUserInfo();
        saveBaseUserInfo.setIsOnUnAuthenticated(1);
        setUserInfo(saveBaseUserInfo);
        access_token = null;
        user_id = 0;
        SSO_id = 0;
    }
    static final String WEBVIEW_PATH_USER_INFO_JSON = "userInfoJson";
}
