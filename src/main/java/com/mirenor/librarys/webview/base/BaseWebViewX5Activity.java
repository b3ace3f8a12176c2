package com.mirenor.librarys.webview.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.mirenor.librarys.base.base.BaseActivity;
import com.mirenor.librarys.base.base.BasePresenter;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A screen around an X5 web view: after the screen is set up, the web view and its progress bar
 * are added to the layout's root (getLayoutRootId), then initH5 runs.
 *
 * @param <P> the screen's presenter
 */
public abstract class BaseWebViewX5Activity<P extends BasePresenter> extends BaseActivity<P> {

    protected WebView mWebView;
    protected ProgressBar progressbar;

    /** The id of the layout's group the web view goes into. */
    protected abstract int getLayoutRootId();

    protected abstract void initH5();

    /** Superseded hooks of the page's load, kept for the screens that still override them. */
    @Deprecated
    protected abstract void loadGo(String message);

    @Deprecated
    protected abstract void loadStarted(String message, Bitmap favicon);

    @Deprecated
    protected abstract void loadFinished(String message);

    @Deprecated
    protected abstract void loadError(String message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = findViewById(getLayoutRootId());
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        root.addView(progressbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        mWebView = new WebView(this);
        root.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                progressbar.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            }
        });
        initH5();
    }

    /** Loads the page again. */
    public void onRefresh() {
        mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
