// Stand-in for OkServer 1.x (com.lzy.okserver), which Maven Central does not serve; downloads run on OkHttp 3.
package com.lzy.okserver.download;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

/**
 * State of one download task, kept by its tag.
 */
public class DownloadInfo {

    public static final int NONE = 0;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    String taskKey;
    String fileName;
    String targetPath;
    GetRequest request;
    DownloadListener listener;
    volatile int state = NONE;
    volatile long downloadLength;
    volatile long totalLength;
    volatile boolean pauseRequested;

    public String getTaskKey() {
        return taskKey;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public int getState() {
        return state;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * 0 to 1; exactly 1 once the file is complete.
     */
    public float getProgress() {
        if (state == FINISH) {
            return 1.0F;
        }
        if (totalLength <= 0) {
            return 0;
        }
        return Math.min(1.0F, downloadLength * 1.0F / totalLength);
    }
}
