// Stand-in for OkServer 1.x (com.lzy.okserver), which Maven Central does not serve; downloads run on OkHttp 3.
package com.lzy.okserver.download;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the target folder, one task per tag, up to three at a time. A paused or
 * failed task started again continues where it stopped when the server allows ranges. The listener
 * hears progress (at most every 200 ms), the finish and errors on the main thread.
 */
public class DownloadManager {

    private static final long PROGRESS_INTERVAL_MILLIS = 200;
    private static DownloadManager sInstance;

    /**
     * Tasks live only in this map, so they are gone when the process ends. OkServer 1.x also
     * stores them in a database and restores them.
     */
    private final Map<String, DownloadInfo> tasks = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private String targetFolder;

    private DownloadManager() {
    }

    static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public DownloadInfo getDownloadInfo(String taskTag) {
        return tasks.get(taskTag);
    }

    /**
     * Starts the task of this tag, or continues it after a pause or an error. A finished task only
     * reports onFinish again; a running one is left alone.
     */
    public void addTask(String fileName, String taskTag, GetRequest request, DownloadListener listener) {
        DownloadInfo info = tasks.get(taskTag);
        if (info == null) {
            info = new DownloadInfo();
            info.taskKey = taskTag;
            // An empty name comes only from the URL path, taken before any response arrives.
            // OkServer reads the server's Content-Disposition header first.
            info.fileName = TextUtils.isEmpty(fileName) ? fileNameOf(request.getUrl()) : fileName;
            info.targetPath = new File(targetFolder, info.fileName).getAbsolutePath();
            tasks.put(taskTag, info);
        }
        info.request = request;
        info.listener = listener;
        if (info.state == DownloadInfo.FINISH) {
            postFinish(info);
        } else if (info.state != DownloadInfo.DOWNLOADING) {
            info.state = DownloadInfo.DOWNLOADING;
            info.pauseRequested = false;
            final DownloadInfo task = info;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(task);
                }
            });
        }
    }

    public void pauseTask(String taskTag) {
        DownloadInfo info = tasks.get(taskTag);
        if (info != null && info.state == DownloadInfo.DOWNLOADING) {
            info.pauseRequested = true;
        }
    }

    /**
     * Forgets the task (stopping it if it runs); the file stays.
     */
    public void removeTask(String taskTag) {
        DownloadInfo info = tasks.remove(taskTag);
        if (info != null) {
            info.pauseRequested = true;
            info.listener = null;
        }
    }

    private void download(DownloadInfo info) {
        File file = new File(info.targetPath);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        long startAt = file.exists() ? file.length() : 0;
        Request.Builder builder = info.request.generateRequest().newBuilder();
        if (startAt > 0) {
            builder.header("Range", "bytes=" + startAt + "-");
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("下载失败 HTTP " + response.code());
            }
            boolean append = startAt > 0 && response.code() == 206;
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            info.downloadLength = append ? startAt : 0;
            info.totalLength = contentLength < 0 ? -1 : info.downloadLength + contentLength;
            long lastPost = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (info.pauseRequested) {
                        info.state = DownloadInfo.PAUSE;
                        postProgress(info);
                        return;
                    }
                    out.write(buffer, 0, read);
                    info.downloadLength += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastPost >= PROGRESS_INTERVAL_MILLIS) {
                        lastPost = now;
                        postProgress(info);
                    }
                }
            }
            if (info.totalLength < 0) {
                info.totalLength = info.downloadLength;
            }
            info.state = DownloadInfo.FINISH;
            postProgress(info);
            postFinish(info);
        } catch (final Exception e) {
            info.state = DownloadInfo.ERROR;
            final DownloadInfo task = info;
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (task.listener != null) {
                        task.listener.onError(task, e.getMessage(), e);
                    }
                }
            });
        }
    }

    private void postProgress(final DownloadInfo info) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (info.listener != null) {
                    info.listener.onProgress(info);
                }
            }
        });
    }

    private void postFinish(final DownloadInfo info) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (info.listener != null) {
                    info.listener.onFinish(info);
                }
            }
        });
    }

    private static String fileNameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "download" : name;
    }
}
