/*
 * Reports the current connection as an ordinal of NetWorkStateEnum. Callers compare numbers, so
 * reordering that enum changes what this returns.
 */
package com.mirenor.librarys.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mirenor.librarys.base.bean.em.NetWorkStateEnum;

public class NetWorkUtils {
    /** The network the device is on, as a NetWorkStateEnum ordinal. */
    public static int checkNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, info stays null and the result is
        // 没有网络.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetWorkStateEnum.没有网络.ordinal();
        }
        // Wi-Fi gives 无线网络; any other connected type, not only mobile, gives 手机网络.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkStateEnum.无线网络.ordinal() : NetWorkStateEnum.手机网络.ordinal();
    }
}
