// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

import android.content.Context;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;

/**
 * Downloads one video in one bit rate. The stand-in reaches no video server: start reports the
 * download failed for the network.
 */
public class PolyvDownloader {
    private IPolyvDownloaderProgressListener progressListener;

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadVideoInfoListener(IPolyvDownloaderVideoInfoListener listener) {
    }

    public void start(Context context) {
        if (progressListener != null) {
            progressListener.onDownloadFail(new PolyvDownloaderErrorReason(PolyvDownloaderErrorReason.ErrorType.NETWORK_DENIED));
        }
    }

    public void stop() {
    }

    /** Deletes what was downloaded; nothing is. */
    public boolean delete() {
        return true;
    }
}
