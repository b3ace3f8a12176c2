package com.mirenor.librarys.base.http;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The live classes' logs for an error report: the files the players write under the app's
 * "log" folder.
 */
public class HttpProxy {
    private final Context context;

    private HttpProxy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HttpProxy getInstance(Context context) {
        return new HttpProxy(context);
    }

    /** Hands the paths of the log files to the callback, for the report described by desc. */
    public void uploadAndroidLiveLog(String desc, LogCallback callback) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), "log").listFiles();
        if (files != null) {
            for (File f : files) {
                paths.add(f.getPath());
            }
        }
        callback.onLogs(paths);
    }

    public interface LogCallback {
        void onLogs(List<String> filePathList);
    }
}
