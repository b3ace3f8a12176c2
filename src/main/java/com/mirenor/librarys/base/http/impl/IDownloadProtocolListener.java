package com.mirenor.librarys.base.http.impl;

/** Hears when a protocol document starts and ends downloading. */
public interface IDownloadProtocolListener {
    void onDownloadStart();

    void onDownloadEnd();
}
