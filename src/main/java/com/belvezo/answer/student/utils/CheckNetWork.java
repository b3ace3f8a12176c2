/*
 * Classifies the active network connection as WIFI, MOBILE or NONE.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检查网络状态
 */
public class CheckNetWork {

    public static final int MOBILE = 1;
    public static final int NONE = 2;
    public static final int WIFI = 3;

    /**
     * @return 1：移动网络，2：无网络，3：wifi
     */
    public static int checkNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        // Any connected type other than Wi-Fi, not only cellular, is reported as MOBILE.
        return MOBILE;
    }
}
