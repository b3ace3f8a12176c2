/*
 * Dagger module that only keeps the activity passed to it and declares no provider methods.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import dagger.Module;

@Module
public class WebViewATiKuMoudle {
    private WebViewATiKuActivity webViewATiKuActivity;

    public WebViewATiKuMoudle(WebViewATiKuActivity webViewATiKuActivity) {
        this.webViewATiKuActivity = webViewATiKuActivity;
    }
}
