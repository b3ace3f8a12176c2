package com.mirenor.librarys.x5webview;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

/** The X5 web core: set up and its cache. */
public class WebViewUtil {
    public static void initX5WebView(Context context) {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context.getApplicationContext(), null);
    }

    public static void clearCache(Context context) {
        QbSdk.clearAllWebViewCache(context, true);
    }
}
