// Stand-in for OkServer 1.x (com.lzy.okserver), which Maven Central does not serve; downloads run on OkHttp 3.
package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

/**
 * Hears a download task on the main thread.
 */
public abstract class DownloadListener {

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}
