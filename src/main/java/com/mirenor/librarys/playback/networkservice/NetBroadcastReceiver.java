package com.mirenor.librarys.playback.networkservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirenor.librarys.base.utils.NetWorkUtils;

/** Passes each connectivity change on to the NetEvent as the network now in use. */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetEvent netEvent;

    public void setNetEvent(NetEvent netEvent) {
        this.netEvent = netEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (netEvent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            netEvent.onNetWorkChange(NetWorkUtils.checkNetworkState(context));
        }
    }
}
