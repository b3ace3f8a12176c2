/*
 * Wraps the Polyv download manager as a process-wide singleton and reports each download's state
 * as JSON on the RxBus "download_info" channel. start() builds a downloader for the request's vid
 * and bitrate and attaches two listeners that keep that request object. Progress, success, failure
 * and video-info events update their own request rather than the shared current bean, so downloads
 * started one after another report separately. All status messages go through onStatusChange,
 * which serializes the bean and posts it on the main thread.
 */
package com.mirenor.librarys.downloadnew;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.google.gson.Gson;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.mirenor.librarys.base.utils.FileUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class PolyvDownloaderNew {

    private static PolyvDownloaderNew instance;

    /**
     * Application context, so the singleton holds no Activity.
     */
    private Context app;
    /**
     * Only set and read through the accessors; the listeners never use it.
     */
    private DownloadInfoPolyvBean nowDownloadInfoPolyvBean;
    private Handler mainHandler;

    public static PolyvDownloaderNew getInstance(Context app) {
        if (instance == null) {
            synchronized (PolyvDownloaderNew.class) {
                if (instance == null) {
                    instance = new PolyvDownloaderNew(app.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Runs once: allows a single concurrent download, points the SDK at the save folder and stops
     * any tasks still running when the singleton is created.
     */
    private PolyvDownloaderNew(Context Context) {
        app = Context;
        mainHandler = new Handler(Context.getMainLooper());
        //配置可以同时下载的视频数
        PolyvDownloaderManager.setDownloadQueueCount(1);
        //设置下载保存的文件夹
        PolyvSDKClient.getInstance().setDownloadDir(new File(getCacheDir()));
        //停用所有下载任务
        PolyvDownloaderManager.stopAll();
    }

    /**
     * 获取保存目录
     */
    public String getCacheDir() {
        return FileUtils.getPolyvDownloaderPath();
    }

    /**
     * 开始下载
     */
    public boolean start(DownloadInfoPolyvBean request) {
        if (request == null) {
            return false;
        }
        // Recorded as the current bean before anything that may throw, so it stays set even when
        // start() returns false.
        setDownloadInfoPolyvBean(request);
        try {
            //获取polyvDownloader对象
            //参数1：点播视频的vid
            //参数2：清晰度
            PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(request.getVodId(), request.getBitrate());
            //设置下载速度、进度的监听器
            polyvDownloader.setPolyvDownloadProressListener(new PolyProgressListener(request));
            //视频信息
            polyvDownloader.setPolyvDownloadVideoInfoListener(new DownloadVideoInfoListener(request));
            //开始下载视频
            polyvDownloader.start(app);
        } catch (Exception e) {
           e.printStackTrace();
           return false;
        }
        return true;

    }

    /**
     * Stops the given request's downloader and publishes STOP for that request.
     */
    public boolean stop(DownloadInfoPolyvBean request) {
        // The downloader is looked up by the same vid and bitrate used in start(); STOP is
        // published right away with code 0.
        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(request.getVodId(), request.getBitrate());
        polyvDownloader.stop();
        onStatusChange(request, DownloadStatusNew.STOP, 0);
        return true;
    }

    /**
     * Stops and deletes each item; one failed delete makes the result false but the loop goes on,
     * and an empty list returns true.
     */
    public boolean delete(List<DownloadInfoPolyvBean> list) {
        boolean result = true;
        for (DownloadInfoPolyvBean polyvBean : list) {
            //停止下载
            PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(polyvBean.getVodId(), polyvBean.getBitrate());
            polyvDownloader.stop();
            //删除该视频及其相关数据
            result &= polyvDownloader.delete();
        }
        return result;
    }

    protected void onStatusChange(DownloadInfoPolyvBean download, DownloadStatusNew newStatus, int errorCode) {
        LogUtils.i("PolyvDownloaderNew-newStatus-" + newStatus.toString());
        LogUtils.i("PolyvDownloaderNew-onStatusChange-" + errorCode);
        if (download == null) {
            return;
        }
        // The enum's ordinal is stored, so reordering DownloadStatusNew changes the numbers
        // subscribers see.
        download.setVedioState(newStatus.ordinal());
        Gson gson = new Gson();
        // Serialized on the calling thread, so the posted JSON reflects the bean at this moment.
        final String json = gson.toJson(download);
        LogUtils.i("PolyvDownloaderNew-json-" + json);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post("download_info", json);
            }
        });
    }

    public void setDownloadInfoPolyvBean(DownloadInfoPolyvBean nowDownloadInfoPolyvBean) {
        this.nowDownloadInfoPolyvBean = nowDownloadInfoPolyvBean;
    }

    public DownloadInfoPolyvBean getDownloadInfoPolyvBean() {
        return nowDownloadInfoPolyvBean;
    }

    public class PolyProgressListener implements IPolyvDownloaderProgressListener {

        private DownloadInfoPolyvBean request;

        public PolyProgressListener(DownloadInfoPolyvBean request) {
            this.request = request;
        }

        /**
         * 在下载视频过程中回调
         *
         * @param current 已下载的文件大小
         * @param total   文件的总大小
         */
        @Override
        public void onDownload(long current, long total) {
            LogUtils.i("PolyvDownloaderNew-onDLPosition-vodId" + request.getVodId());
            LogUtils.i("PolyvDownloaderNew-onDLPosition-current" + current);
            LogUtils.i("PolyvDownloaderNew-onDLPosition-total" + total);
            // Both sizes are taken from the SDK on every tick, replacing any size set by
            // onVideoInfo.
            request.setVedioSizeDownload(current);
            request.setVedioSizeAll(total);
            onStatusChange(request, DownloadStatusNew.ING, 0);
        }

        /**
         * 视频下载成功后回调
         */
        @Override
        public void onDownloadSuccess() {
            String vodId = request.getVodId();
            String cacheDir = getCacheDir();
            // Fires only for the request this listener was made with; that request is the bean
            // updated here, whether or not it is still the current bean.
            if (request.getVodId().equals(vodId)) {
                // Downloaded size is set to the total so subscribers see a full download; the
                // stored local path is the shared download folder, not a per-video file.
                request.setVedioSizeDownload(request.getVedioSizeAll());
                request.setVodLocalPath(cacheDir);
                onStatusChange(request, DownloadStatusNew.SUCCESS, 0);
            } else {
                onStatusChange(request, DownloadStatusNew.ERROR, 0);
                ToastUtils.showToast(app, "下载失败，请删除后重新下载");
            }
        }

        /**
         * 视频下载失败后回调
         */
        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
            String vodId = request.getVodId();
            // The SDK's error-type code becomes errorCode in the published ERROR message.
            int errorCode = reason.getType().getCode();
            LogUtils.i("PolyvDownloaderNew-onDLError-vodId" + vodId);
            LogUtils.i("PolyvDownloaderNew-onDLError-errorCode" + errorCode);
            onStatusChange(request, DownloadStatusNew.ERROR, errorCode);
        }
    }

    public class DownloadVideoInfoListener implements IPolyvDownloaderVideoInfoListener {

        private DownloadInfoPolyvBean request;

        public DownloadVideoInfoListener(DownloadInfoPolyvBean request) {
            this.request = request;
        }

        @Override
        public void onVideoInfo(@NonNull PolyvVideoVO videoVO) {
            // Size is the file size for the request's bitrate; unlike the Gensee class, zero
            // values are stored too.
            long storage = videoVO.getFileSizeMatchVideoType(request.getBitrate());
            long duration = videoVO.getDuration2Millisecond();
            LogUtils.i("PolyvDownloaderNew-onVideoInfo-storage" + storage);
            LogUtils.i("PolyvDownloaderNew-onVideoInfo-duration" + duration);
            //视频大小
            request.setVedioSizeAll(storage);
            //视频时长 ms
            request.setVedioDuration(duration);
        }
    }
}
