package com.mirenor.librarys.base.http.impl;

import com.lzy.okgo.model.Progress;

/** Hears a study material's download; a downloaded file is opened by the downloader. */
public interface IDownloadStudyMaterialsResponse<T> {
    void onError(String error);

    void onProgress(Progress progress);
}
