package com.mirenor.librarys.playback.networkservice;

/** Hears the device change network; netWorkState is a NetWorkStateEnum ordinal. */
public interface NetEvent {
    void onNetWorkChange(int netWorkState);
}
