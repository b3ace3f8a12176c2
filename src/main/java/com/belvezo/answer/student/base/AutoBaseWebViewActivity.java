/*
 * Builds a WebView screen on AutoBaseActivity: when the layout is set, it creates a thin progress
 * bar, a SwipeRefreshLayout and a WebView inside ll_webview_lib, lets processH5 run, then applies
 * settings and its clients. Page events go to the loadGo, loadStarted, loadFinished and loadError
 * hooks, while the clients drive the bar and the refresh spinner. The back key and the bound
 * top-bar button go through web history before finishing, and onDestroy tears the WebView down
 * before the base teardown.
 */
package com.belvezo.answer.student.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.dialog.ShareDialog;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;

/**
 * 本类是webView Activity基类，与BaseWebViewFragment相同：webview基本设置以及回调信息，需要自定义的部分在相应的方法中执行。
 * 布局需含 ll_webview_lib（进度条、下拉刷新和WebView放在其中）和 top_bar_back。
 *
 * @param <T> the screen's presenter
 */
public abstract class AutoBaseWebViewActivity<T extends BasePresenter> extends AutoBaseActivity<T>
        implements SwipeRefreshLayout.OnRefreshListener {

    protected LinearLayout ll_webview_lib;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ProgressBar progressbar;
    protected WebView mWebView;
    protected ShareDialog shareDialog;
    /**
     * The "type" extra the caller put (1001L marks a page opened from another web page).
     */
    protected long type;

    protected abstract void loadGo(String url);

    protected abstract void loadStarted(String url, Bitmap favicon);

    protected abstract void loadFinished(String url);

    protected abstract void loadError(String url);

    protected abstract void processH5();

    /**
     * setContentView lands here, so the web view exists before the views are bound and before
     * processView and processLogic use it.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs on every content change; this guard builds the views only once.
        if (mWebView != null) {
            return;
        }
        // Gives 0 when the caller put no type extra.
        type = getIntent().getLongExtra("type", 0L);
        shareDialog = new ShareDialog(this);
        ll_webview_lib = (LinearLayout) findViewById(R.id.ll_webview_lib);

        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 1 dp tall, converted to pixels by DensityUtil.
        progressbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 1f)));
        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_webview));
        // Added before the refresh layout, so it comes first in ll_webview_lib's children.
        ll_webview_lib.addView(progressbar);

        swipeRefreshLayout = new SwipeRefreshLayout(this);
        // The refresh layout fills the rest and holds the WebView, so pulling down on the page
        // starts onRefresh.
        ll_webview_lib.addView(swipeRefreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
        swipeRefreshLayout.setOnRefreshListener(this);

        mWebView = new WebView(this);
        swipeRefreshLayout.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // processH5 runs before the settings and clients are applied, so settings it changes on
        // mWebView can be overwritten by initWebViewSetting, and it must not expect the clients to
        // be set yet.
        processH5();
        initWebViewSetting();
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyChromeClient());
    }

    /**
     * 返回：网页能后退则后退，否则关闭页面
     */
    public void back() {
        // Called by both the back key and the top-bar button bound in the view binding.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Asks before leaving a page; screens that need to ask override it.
     */
    protected void outAlertDialog(int num) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the key, so the system's default back never closes the
            // screen directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pull-to-refresh does nothing here; subclasses override it to reload.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    protected void onDestroy() {
        if (ll_webview_lib != null) {
            // The views are removed from the layout first, so the WebView is detached before it is
            // destroyed.
            ll_webview_lib.removeAllViews();
        }
        if (mWebView != null) {
            // Loading stops before the WebView is destroyed, and the field is nulled afterwards.
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        // SINGLE_COLUMN is applied only when SystemUtil.big4_4 is true.
        if (SystemUtil.big4_4())
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        // Text zoom 100 keeps page text from following the system font size.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabasePath(getFilesDir().getAbsolutePath() + "/webcache");
        // setMixedContentMode is an API 21 method; here it runs only when SystemUtil.big5_0 is
        // true.
        if (SystemUtil.big5_0())
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling means a page with a certificate error does not load, and loadError is not
            // called for it here.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link goes to loadGo, which loads the URL if the page should navigate.
            AutoBaseWebViewActivity.this.loadGo(url);
            // Returning true means the WebView never follows a link by itself; a screen that wants
            // navigation loads the URL in its loadGo.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            CLog.e("WebView", "onPageStarted+url=" + url);
            // Both spinner and bar appear at page start and are hidden at page finish or at 85
            // percent progress, whichever comes first.
            swipeRefreshLayout.setRefreshing(true);
            progressbar.setVisibility(View.VISIBLE);
            AutoBaseWebViewActivity.this.loadStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // loadFinished is skipped for an empty url, but the bar and spinner still stop.
            if (StringUtils.isNotEmpty(url))
                AutoBaseWebViewActivity.this.loadFinished(url);
            progressbar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            CLog.e("WebView", "onReceivedError+description=" + description);
            // The hook gets the description text; failingUrl is not passed on.
            AutoBaseWebViewActivity.this.loadError(description);
        }
    }

    class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // From 85 the page counts as loaded: the bar hides and the spinner stops, so it never
            // shows 85 to 100; below that it tracks progress, 40 filling 40 of the default maximum
            // of 100.
            if (newProgress >= 85) {
                progressbar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
