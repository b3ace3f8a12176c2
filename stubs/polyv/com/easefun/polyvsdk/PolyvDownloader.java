// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

import android.content.Context;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;

/**
 * Downloads one video in one bit rate. The stand-in reaches no video server: start reports the
 * download started, then failed for the network.
 */
public class PolyvDownloader {
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderProgressListener2 progressListener2;
    private IPolyvDownloaderStartListener2 startListener;

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        this.progressListener2 = listener;
    }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 listener) {
        this.startListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
    }

    public void setPolyvDownloadWaitingListener(IPolyvDownloaderWaitingListener listener) {
    }

    public void setPolyvDownloadVideoInfoListener(IPolyvDownloaderVideoInfoListener listener) {
    }

    public void start(Context context) {
        if (startListener != null) {
            startListener.onStart();
        }
        PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(PolyvDownloaderErrorReason.ErrorType.NETWORK_DENIED);
        if (progressListener != null) {
            progressListener.onDownloadFail(reason);
        }
        if (progressListener2 != null) {
            progressListener2.onDownloadFail(reason);
        }
    }

    public void stop() {
    }

    /** Deletes what was downloaded; nothing is. */
    public boolean delete() {
        return true;
    }

    /** Deletes the video's files; there are none. */
    public void deleteVideo() {
    }
}
