/*
 * Keeps the selected backend environment in default SharedPreferences under ip_type and exposes
 * the matching host addresses. init reads the stored ordinal and asks IPHostFactory for a
 * provider; each host getter then forwards to that provider. init must run before any other
 * instance method, since the preferences, editor and provider fields stay null until then.
 */
package com.mirenor.librarys.base.http.ip;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mirenor.librarys.base.bean.em.EnvironmentEnum;
import com.mirenor.librarys.base.utils.LogUtils;

/**
 * 描述：根据环境获取对应的host&ip地址
 */
public class IPHelper implements IPHostProvider {

    /**
     * IPHelper 单例
     */
    private static IPHelper ipHelper;
    private IPHostProvider hostProvider;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public static IPHelper getInstance() {
        // The whole null check runs under the class lock, so only one instance is created.
        synchronized (IPHelper.class) {
            if (ipHelper == null) {
                synchronized (IPHelper.class) {
                    if (ipHelper == null) {
                        ipHelper = new IPHelper();
                    }
                }
            }
            return ipHelper;
        }
    }

    public void init(Context context) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing stored, the unset ordinal is used, which IPHostFactory maps to production
        // hosts.
        int ipType = sharedPreferences.getInt("ip_type", EnvironmentEnum.未设置.ordinal());
        LogUtils.w("KEY_IP_TYPE=" + ipType);
        hostProvider = IPHostFactory.factory(ipType);
    }

    /**
     * Example: switching from production to test saves the value and re-runs init, so getters
     * return test hosts at once; switching from unset saves it but keeps the startup provider
     * until init runs again. Passing the current value writes nothing.
     */
    public synchronized void setEnvironment(int type, Context context) {
        int oldIPINt = getEnvironment();
        if (type == oldIPINt) {
            return;
        }
        editor.putInt("ip_type", type);
        // commit writes synchronously, so the following init reads the new value.
        editor.commit();
        if (EnvironmentEnum.未设置.ordinal() != oldIPINt) {
            init(context);
        }
    }

    /**
     * 获取环境
     */
    public int getEnvironment() {
        return sharedPreferences.getInt("ip_type", EnvironmentEnum.未设置.ordinal());
    }

    /**
     * Each host getter forwards to the provider picked at the last init.
     */
    @Override
    public String getStudyHost() {
        return hostProvider.getStudyHost();
    }

    @Override
    public String getLoginHost() {
        return hostProvider.getLoginHost();
    }

    @Override
    public String getStudyCenterHost() {
        return hostProvider.getStudyCenterHost();
    }

    @Override
    public String getFTPHost() {
        return hostProvider.getFTPHost();
    }

    @Override
    public String getChatHost() {
        return hostProvider.getChatHost();
    }

    @Override
    public String getKuaidaHost() {
        return hostProvider.getKuaidaHost();
    }

    @Override
    public String getImChatHost() {
        return hostProvider.getImChatHost();
    }

    @Override
    public String getImServiceHost() {
        return hostProvider.getImServiceHost();
    }

    @Override
    public String getKnowLedgeHost() {
        return hostProvider.getKnowLedgeHost();
    }

    @Override
    public String getOnlineSchoolHost() {
        return hostProvider.getOnlineSchoolHost();
    }

    @Override
    public String getQiCourseHost() {
        return hostProvider.getQiCourseHost();
    }

    @Override
    public String getOnlineSchoolTianYiHost() {
        return hostProvider.getOnlineSchoolTianYiHost();
    }
}
