/*
 * Hosts a web page in a fragment. newInstance stores the URL, web cache mode, bar visibility and
 * title as arguments, and initView builds the title bar and a code-made X5 WebView from them.
 * initData then loads the URL into the web view that initView created. Back, from both the bar's
 * button and the key, steps through the page's history before leaving. The location permission
 * goes through EasyPermissions, and each outcome is reported to the presenter.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.base.BaseFragment;
import com.mirenor.librarys.base.constants.Constants;
import com.mirenor.librarys.base.di.module.FragmentModule;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.utils.AppUtils;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The H5 container: a title bar over an X5 web view. The page sends its commands as a prompt
 * ({"path": …, "data": …}); the presenter answers them, and results that come later are passed to
 * the page's applyAction.
 */
public class WebContainerFragment extends BaseFragment<WebContainerPresenter> implements WebContainerContract.View,
        EasyPermissions.PermissionCallbacks {
    /**
     * Bundle keys written by newInstance and read back in initView and initData; renaming one side
     * alone loses the value.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_CACHE_MODE = "cacheMode";
    private static final String ARG_NAVIGATION = "navigation";
    private static final String ARG_TITLE = "title";

    /**
     * Package-visible because WebContainerFragment_MembersInjector assigns it directly; it is
     * filled during initInject.
     */
    @Inject
    UserInfoHelper userInfoHelper;

    private RelativeLayout topBar;
    private TextView title;
    private ImageView rightImage;
    private ProgressBar progressBar;
    /**
     * Created in code in initView rather than inflated, and destroyed in onDestroyView.
     */
    private WebView webView;

    /**
     * cacheMode is a WebSettings cache-mode constant passed straight to setCacheMode. navigation
     * false hides the title bar, and an empty title lets the page's own title fill in once it
     * loads.
     */
    public static WebContainerFragment newInstance(String url, int cacheMode, boolean navigation, String title) {
        WebContainerFragment fragment = new WebContainerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_CACHE_MODE, cacheMode);
        args.putBoolean(ARG_NAVIGATION, navigation);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_frg_web_container;
    }

    @Override
    protected void initInject() {
        // Builds a new component on each call, from the activity's AppComponent and a
        // FragmentModule wrapping this fragment.
        DaggerWebContainerComponent.builder()
                .appComponent(AppUtils.getAppComponent(getActivity()))
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        topBar = mView.findViewById(R.id.rl_web_container_bar);
        title = mView.findViewById(R.id.top_bar_tv_title);
        rightImage = mView.findViewById(R.id.iv_web_container_right);
        progressBar = mView.findViewById(R.id.pb_web_container);
        // The bar's back button steps back while the page has history and only then closes the
        // hosting activity.
        mView.findViewById(R.id.top_bar_rv_back).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                mActivity.finish();
            }
        });
        // A missing title argument sets null here; onPageFinished then puts in the page's own
        // title.
        title.setText(getArguments().getString(ARG_TITLE));
        // The bar shows unless navigation was passed as false; the default true also covers
        // arguments without the key.
        setVisible(getArguments().getBoolean(ARG_NAVIGATION, true) ? View.VISIBLE : View.GONE);

        // Made with the activity as context and added to fill the content frame.
        webView = new WebView(mActivity);
        ((FrameLayout) mView.findViewById(R.id.fl_web_container_content)).addView(webView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without the argument, the cache mode falls back to LOAD_NO_CACHE.
        settings.setCacheMode(getArguments().getInt(ARG_CACHE_MODE, WebSettings.LOAD_NO_CACHE));
        // App-cache files go under the app's cache directory joined with Constants.PATH_WEB_CACHE.
        settings.setAppCachePath(mActivity.getCacheDir().getPath() + Constants.PATH_WEB_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden once a page finishes; onProgressChanged below only moves its value and
                // never changes its visibility.
                progressBar.setVisibility(View.GONE);
                // The page's title is used only when no title was passed, so a passed title stays
                // for every page.
                if (TextUtils.isEmpty(getArguments().getString(ARG_TITLE))) {
                    title.setText(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The page's command arrives as the prompt's default value, not its message.
                // Whatever processJson returns becomes the page's answer, and returning true means
                // the prompt is handled here with no dialog.
                result.confirm(mPresenter.processJson(defaultValue, view));
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        // Called last, once the views and the web view exist.
        mPresenter.rxManageOn();
    }

    @Override
    protected void initData() {
        // Uses the web view that initView created, so it must run after it.
        webView.loadUrl(getArguments().getString(ARG_URL));
    }

    @Override
    public void onDestroyView() {
        // The web view is null if initView never ran; otherwise the X5 view is destroyed before
        // the fragment's views go.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    /** Back goes back in the page's history first. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when it stepped back; false leaves Back to the caller. webView is null
        // before initView.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Shows or hides the title bar. */
    public void setVisible(int visibility) {
        topBar.setVisibility(visibility);
    }

    /** Asks for the location permission; then locates, or tells the page it was refused. */
    public void getLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // hasPermissions needs every permission in perms already held to locate at once. Otherwise
        // EasyPermissions asks with the rationale string under Constants.PERMISSION_LOCATION, and
        // the answer comes back through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            mPresenter.getLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_location), Constants.PERMISSION_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked, so any grant that arrives here leads to locating.
        mPresenter.getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any refusal, whatever its request code, goes to the presenter.
        mPresenter.requestLocationPermissionFailed();
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }

    @Override
    public void reLoad() {
        // Does the same as onRefresh; both reload the current page.
        webView.reload();
    }

    @Override
    public ImageView getTopBarRightImage() {
        // Exposes the bar's views so the presenter can change them through the view interface.
        return rightImage;
    }

    @Override
    public TextView getTopBarTitle() {
        return title;
    }

    @Override
    public void callWebViewJS(String json) {
        // Puts json in as the argument of the page's applyAction call, so it must be a valid
        // JavaScript expression. For example, {"code":200} becomes
        // javascript:applyAction({"code":200}). The result is dropped because the callback is
        // null.
        webView.evaluateJavascript("javascript:applyAction(" + json + ")", null);
    }
}
