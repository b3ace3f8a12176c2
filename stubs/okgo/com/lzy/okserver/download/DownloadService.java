// Stand-in for OkServer 1.x (com.lzy.okserver), which Maven Central does not serve; downloads run on OkHttp 3.
package com.lzy.okserver.download;

/**
 * Hands out the one DownloadManager. The downloads run on the manager's own threads, so no Android
 * service is started.
 */
public class DownloadService {

    public static DownloadManager getDownloadManager() {
        return DownloadManager.getInstance();
    }
}
