package com.belvezo.answer.service;

import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Uploads files as UploadService does; the answer comes to the handler (what 291, "data").
 */
public class UploadTask extends UploadService {

    public UploadTask(Handler handler) {
        super(handler);
    }

    public void upload(String url, Map<String, String> params, ArrayList<File> files, Bundle bundle) {
        uploadFileToServer(url, params, files, bundle);
    }
}
