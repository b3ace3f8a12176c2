/*
 * Dagger module constructed with a WebViewLibActivity, which it keeps privately; it declares no
 * provider methods.
 */
package com.belvezo.answer.student.ui.webview;

import dagger.Module;

@Module
public class WebViewLibMoudle {

    private WebViewLibActivity webViewLibActivity;

    public WebViewLibMoudle(WebViewLibActivity webViewLibActivity) {
        this.webViewLibActivity = webViewLibActivity;
    }
}
