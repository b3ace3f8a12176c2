// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.download;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads recordings into a folder. Nothing is fetched: a download is listed, reported as
 * prepared and started, and stays at 0 % until it is stopped.
 */
public class VodDownLoader {
    /** Return codes of download. */
    private static final int OK = 0;
    private static final int ALREADY_QUEUED = 1;
    private static final int PARAM_EMPTY = 5;

    private final List<VodDownLoadEntity> downloads = new ArrayList<>();
    private OnDownloadListener listener;

    private VodDownLoader(OnDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the context and folder are ignored and nothing is fetched or written, unlike
     * the SDK's downloader, which stores the recordings it downloads in the given folder.
     */
    public static VodDownLoader instance(Context context, OnDownloadListener listener, String dir) {
        return new VodDownLoader(listener);
    }

    public void setAutoDownloadNext(boolean autoDownloadNext) {
    }

    public int download(String vodId) {
        if (TextUtils.isEmpty(vodId)) {
            return PARAM_EMPTY;
        }
        VodDownLoadEntity entity = find(vodId);
        if (entity == null) {
            entity = new VodDownLoadEntity(vodId);
            entity.nStatus = VodDownLoadStatus.BEGIN.getStatus();
            downloads.add(entity);
            if (listener != null) {
                listener.onDLPrepare(vodId);
            }
        } else if (entity.nStatus == VodDownLoadStatus.BEGIN.getStatus()
                || entity.nStatus == VodDownLoadStatus.START.getStatus()) {
            return ALREADY_QUEUED;
        }
        entity.nStatus = VodDownLoadStatus.START.getStatus();
        if (listener != null) {
            listener.onDLStart(vodId);
        }
        return OK;
    }

    /** Forgets the downloads of these ids. */
    public void delete(List<String> downLoadIds) {
        for (String id : downLoadIds) {
            VodDownLoadEntity entity = find(id);
            if (entity != null) {
                downloads.remove(entity);
            }
        }
    }

    public void stop(String downLoadId) {
        VodDownLoadEntity entity = find(downLoadId);
        if (entity != null) {
            entity.nStatus = VodDownLoadStatus.STOP.getStatus();
            if (listener != null) {
                listener.onDLStop(downLoadId);
            }
        }
    }

    public List<VodDownLoadEntity> getDownloadList() {
        return downloads;
    }

    public void release() {
        listener = null;
    }

    private VodDownLoadEntity find(String downLoadId) {
        for (VodDownLoadEntity entity : downloads) {
            if (entity.getDownLoadId().equals(downLoadId)) {
                return entity;
            }
        }
        return null;
    }

    public interface OnDownloadListener {
        void onDLPrepare(String downLoadId);

        void onDLStart(String downLoadId);

        void onDLPosition(String downLoadId, int percent);

        void onDLStop(String downLoadId);

        void onDLFinish(String downLoadId, String localPath);

        void onDLError(String downLoadId, int errCode);

        /** The facts of a recording being downloaded. */
        default void onRecordInfo(String vodId, long startTime, long storage, long duration) {
        }
    }
}
