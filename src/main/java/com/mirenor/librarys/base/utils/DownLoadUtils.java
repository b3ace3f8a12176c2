/*
 * Downloads a file with OkGo into the study-materials folder and opens it with FileUtils.openFile
 * once it arrives. The file is named after the title plus the URL's extension. The materials path
 * reports only errors and progress to its response, because success opens the file. The protocol
 * path toasts errors and brackets the request with onDownloadStart and onDownloadEnd.
 */
package com.mirenor.librarys.base.utils;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.http.impl.IDownloadProtocolListener;
import com.mirenor.librarys.base.http.impl.IDownloadStudyMaterialsResponse;

import java.io.File;

/** Downloads study materials and protocols into the materials folder, then opens them. */
public class DownLoadUtils {

    public static void downloadStudyMaterials(Activity activity, WebviewService webviewService, String url, int prepareType,
                                              IDownloadStudyMaterialsResponse<File> response) {
        // Uses the URL's last path segment as the title, for example "a/b/notes.pdf?v=2" gives
        // "notes.pdf".
        downloadSubChannelMaterials(activity, webviewService, url, prepareType, nameOf(url), response);
    }

    public static void downloadSubChannelMaterials(Activity activity, WebviewService webviewService, String url, int prepareType,
                                                   String title, IDownloadStudyMaterialsResponse<File> response) {
        download(activity, url, title, prepareType, new FileCallback(FileUtils.getStudyMaterialsSeeAiPath(), fileName(url, title)) {
            @Override
            public void onSuccess(Response<File> r) {
                // The response is not called on success; opening the file is the result.
                FileUtils.openFile(activity, r.body().getPath(), title, false, prepareType);
            }

            @Override
            public void onError(Response<File> r) {
                response.onError(ThrowableUtils.overallThrowable(r, activity));
            }

            @Override
            public void downloadProgress(Progress progress) {
                response.onProgress(progress);
            }
        });
    }

    public static void downloadProtocol(Activity activity, WebviewService webviewService, String url, int prepareType,
                                        String title, IDownloadProtocolListener listener) {
        // Called before the request starts; onFinish at 594 closes the pair once the download has
        // succeeded or failed.
        listener.onDownloadStart();
        download(activity, url, title, prepareType, new FileCallback(FileUtils.getStudyMaterialsSeeAiPath(), fileName(url, title)) {
            @Override
            public void onSuccess(Response<File> r) {
                FileUtils.openFile(activity, r.body().getPath(), title, false, prepareType);
            }

            @Override
            public void onError(Response<File> r) {
                // Errors are only toasted here; the listener hears just the end.
                ToastUtils.showToast(activity, ThrowableUtils.overallThrowable(r, activity));
            }

            @Override
            public void onFinish() {
                listener.onDownloadEnd();
            }
        });
    }

    private static void download(Activity activity, String url, String title, int prepareType, FileCallback callback) {
        // The activity tag lets OkGo cancel the request by that tag. NO_CACHE fetches from the
        // network every time.
        OkGo.<File>get(url).tag(activity).cacheMode(CacheMode.NO_CACHE).execute(callback);
    }

    private static String nameOf(String url) {
        // Strips the query first so a "/" or "." inside it is ignored. A URL without "/" is
        // returned whole.
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The title with the url's extension. */
    private static String fileName(String url, String title) {
        String type = FileUtils.getFileType(nameOf(url));
        // URL ".../notes.pdf" with title "Notes" gives "Notes.pdf". Title "Notes.pdf" stays as it
        // is, and a URL without an extension leaves the title unchanged.
        return type.isEmpty() || title.endsWith("." + type) ? title : title + "." + type;
    }
}
