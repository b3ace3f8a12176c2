/*
 * Hosts a WebView in a fragment, building its view tree in code and handing page events to
 * subclasses through abstract hooks. onCreateView inflates the layout and runs injection, then
 * onViewCreated builds the views, attaches the presenter, binds views and subscribes via rxbus.
 * Web setup (initEventAndData, then processH5, settings and clients) runs once, either there or on
 * the first onHiddenChanged that shows the fragment. MyWebViewClient and MyChromeClient drive the
 * progress bar and refresh spinner and call loadGo, loadStarted, loadFinished and loadError.
 * onDestroy tears down the WebView and detaches the presenter.
 */
package com.belvezo.answer.student.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.DaggerFragmentComponent;
import com.belvezo.answer.student.di.component.FragmentComponent;
import com.belvezo.answer.student.di.module.FragmentModule;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.Utils;
import com.belvezo.answer.utils.ActivityUtils;

import javax.inject.Inject;

/**
 * 本类是wabViewfragment基类，本类包含了webview基本设置、以及回调信息，需要自定义的部分，在相应的方法中执行
 * 如果有需要，可以修改本累的回调，或者相应方法，具体情况具体分析
 */

/**
 * @param <T> generic type
 */
public abstract class BaseWebViewFragment<T extends BasePresenter> extends Fragment implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Guards initEventAndData and initWeb so they run only once: in onViewCreated when the
     * fragment is shown, or else on the first onHiddenChanged that makes it
     * visible.
     */
    protected boolean isInited = false;
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected LinearLayout ll_webview_lib;
    protected ProgressBar progressbar;
    protected WebView mWebView;
    private String errorText;
    private Unbinder mUnBinder;
    @Inject
    protected T mPresenter;

    /**
     * Runs from onCreateView and must set mPresenter, since onViewCreated calls attachView on it
     * without a null check.
     */
    protected abstract void initInject();

    protected abstract int getLayoutId();

    /**
     * Runs once, before processH5 and the WebView settings, and after the presenter is attached.
     */
    protected abstract void initEventAndData();

    /**
     * Receives every link not sent off-site; the WebView only navigates if this method loads the
     * URL.
     */
    protected abstract void loadGo(String url);

    protected abstract void loadStarted(String url, Bitmap favicon);

    /**
     * Called only when the finished URL is non-empty.
     */
    protected abstract void loadFinished(String url);

    /**
     * Despite the parameter name, receives the accumulated errorText, not the failing URL.
     */
    protected abstract void loadError(String url);

    /**
     * Runs first in initWeb, before settings and clients are applied, so clients set here are
     * replaced.
     */
    protected abstract void processH5();

    /**
     * Called on every onViewCreated, even when setup is deferred because the fragment is hidden.
     */
    protected abstract void rxbus();

    @Override
    public void onAttach(Context context) {
        // The host context must be an Activity or this cast throws.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on each call, from the application component and a module
        // wrapping this fragment.
        return DaggerFragmentComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing no parent means the root's layout_* attributes are not applied against the
        // container.
        mView = inflater.inflate(getLayoutId(), null);
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initWeb, which needs mWebView, and before binding, which uses
        // the same root view.
        initView();
        // The presenter gets the view before initEventAndData so the data code can call back into
        // it.
        mPresenter.attachView(this);
        mUnBinder = ButterKnife.bind(this, view);
        rxbus();
        // A hidden fragment skips setup here. In that case only onHiddenChanged can
        // run it, when the fragment becomes visible.
        if (!isHidden()) {
            isInited = true;
            initEventAndData();
            initWeb();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isInited && !hidden) {
            isInited = true;
            initEventAndData();
            initWeb();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Null checks cover a fragment whose view was never created: ll_webview_lib, mUnBinder and
        // mPresenter can then all be unset.
        if (ll_webview_lib != null) {
            ll_webview_lib.removeAllViews();
        }
        destroyWebView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Builds, inside ll_webview_lib (which the layout must contain), a 1dp progress bar followed
     * by a SwipeRefreshLayout that fills the parent and wraps a new WebView.
     */
    protected void initView() {
        ll_webview_lib = (LinearLayout) mView.findViewById(R.id.ll_webview_lib);

        progressbar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 1f)));
        Drawable drawable = getResources().getDrawable(R.drawable.progress_webview);
        progressbar.setProgressDrawable(drawable);

        ll_webview_lib.addView(progressbar);

        swipeRefreshLayout = new SwipeRefreshLayout(mContext);
        LinearLayout.LayoutParams layoutswParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ll_webview_lib.addView(swipeRefreshLayout, layoutswParams);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        swipeRefreshLayout.setOnRefreshListener(this);

        // If a WebView exists from an earlier view, it is destroyed before being replaced.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new WebView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        swipeRefreshLayout.addView(mWebView, layoutParams);
    }

    @Override
    public void showToast(String text, int toastType) {
        Utils.showToast(mContext, text, toastType);
    }

    /**
     * Both size getters read the default display in pixels and need the fragment attached to its
     * Activity.
     */
    public int getMobileWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    public int getMobileHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    /**
     * Hides, clears cache (including disk files) and history, stops and destroys the WebView, then
     * clears the field so a second call returns at once.
     */
    protected void destroyWebView() {
        if (null == mWebView)
            return;
        mWebView.setVisibility(View.GONE);
        mWebView.clearCache(true);

        mWebView.clearHistory();
        mWebView.freeMemory();

        mWebView.onPause();
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
    }

    /**
     * Must run after initView; the isInited guard keeps it to one call per fragment.
     */
    private void initWeb() {
        processH5();
        initWebViewSetting();
        // 自定义WebViewClient必须要集成WebViewClient(自定义MyWebViewClient)
        mWebView.setWebViewClient(new MyWebViewClient());
        // 覆盖WebChromeClient类的方法
        mWebView.setWebChromeClient(new MyChromeClient());
    }

    /**
     * selfDefine the WEB behaviour
     */
    private void initWebViewSetting() {

        WebSettings webSettings = mWebView.getSettings();

        mWebView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(false); // noWideViewport
        webSettings.setSupportZoom(true);
        if (SystemUtil.big4_4()) // 版本号
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setAllowFileAccess(true);

        webSettings.setNeedInitialFocus(true);
        // Fixes text at 100% so the system font scale does not resize page text.
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);

        // 设置缓存路径
        String cacheDirPath = mActivity.getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(cacheDirPath); // 数据库缓存路径

        webSettings.setAppCachePath(cacheDirPath); // 持久化缓存路径
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(20 * 1024 * 1024); // 20M，持久缓存目录和数据库缓存目录空间的最大值
        if (SystemUtil.big5_0())
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void onRefresh() {

    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancels the load of any resource with a certificate error, without asking the user.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView never navigates by itself. A link to another site
            // than the page shown opens in the browser, away from the page's bridge; every other
            // link goes to loadGo, which must load the URL if navigation should happen.
            if (ActivityUtils.openOffSite(mActivity, view, url)) {
                return true;
            }
            BaseWebViewFragment.this.loadGo(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {// 开始加载页面
            CLog.e("WebView", "onPageStarted+url=" + url);
            // The spinner and progress bar show at each page start and are hidden by
            // onPageFinished or by progress reaching 85.
            swipeRefreshLayout.setRefreshing(true);
            progressbar.setVisibility(View.VISIBLE);
            // errorText is never reset, so it keeps growing with each started URL and each error
            // description.
            errorText = errorText + "======" + url;
            BaseWebViewFragment.this.loadStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) { // 当页面加载完成调用
            if (StringUtils.isNotEmpty(url))
                BaseWebViewFragment.this.loadFinished(url);
            progressbar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            CLog.e("WebView", "onReceivedError+errorCode=" + errorCode);
            CLog.e("WebView", "onReceivedError+description=" + description);
            CLog.e("WebView", "onReceivedError+failingUrl" + failingUrl);
            errorText = errorText + "======" + description;
            BaseWebViewFragment.this.loadError(errorText);
        }
    }

    class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 85 or more the bar hides early; for example 60 sets the bar to 60, while 90 hides
            // it and stops the spinner.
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
