package com.mirenor.librarys.base.arouter.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The web module's service, found through ARouter at /webview/WebviewService.
 */
public interface WebviewService extends IProvider {
    /** Opens the url in the common web container; webViewType is a WebviewTypeEnum ordinal or -1. */
    void goCommonWebview(Context context, String url, int webViewType, boolean navigation);

    void goToWebviewQsBank(String url, int qsBankType);

    void goToWebviewQsBank(Activity activity, String url, int qsBankType, int webviewQsBankTransparentTitle);
}
