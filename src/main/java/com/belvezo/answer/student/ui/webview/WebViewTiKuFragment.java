/*
 * Fragment that hosts a web page and exposes a JavaScript bridge to it under the name
 * "tikuWebview". On start it labels the retry button and asks the presenter for data;
 * pull-to-refresh and the retry button ask again. A page load hides the error panel when it starts
 * and shows it on error. loadGo sends any URL that needGo accepts to WebViewATiKuActivity and
 * loads every other URL in place. The bridge methods are called by the WebView on a background
 * thread, and most of them delegate to mPresenter.
 */
package com.belvezo.answer.student.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.BaseWebViewFragment;
import com.belvezo.answer.student.ui.webview.tiku.WebViewATiKuActivity;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.StringUtils;

public class WebViewTiKuFragment extends BaseWebViewFragment<WebViewTiKuPresenter> implements WebViewTiKuContract.View {

    /**
     * Set by WebViewTiKuFragment_ViewBinding and nulled again when it unbinds, which is why some
     * uses below check for null.
     */
    @BindView(R.id.top_bar_left) RelativeLayout top_bar_left;
    @BindView(R.id.top_bar_tv_title) TextView top_bar_tv_title;

    @BindView(R.id.error_or_null) View error_or_null;
    @BindView(R.id.iv_error) ImageView iv_error;
    @BindView(R.id.tv_error_why) TextView tv_error_why;
    @BindView(R.id.bt_error_go) Button bt_error_go;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiku;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; every hook below dereferences it.
        getFragmentComponent().inject(this);
    }

    @OnClick(R.id.top_bar_left)
    public void chooseKeMu() {
        mPresenter.chooseKeMu();
    }

    @OnClick(R.id.bt_error_go)
    public void errorGO() {
        mPresenter.getTikuData();
    }


    @Override
    protected void initEventAndData() {
        // Sets the retry label, then starts the first data fetch; errorGO and onRefresh repeat the
        // same fetch.
        bt_error_go.setText(getString(R.string.error_net_refurbish));

        mPresenter.getTikuData();
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processH5() {
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "tikuWebview");
    }


    @Override
    protected void loadGo(String url) {
        // If needGo accepts the URL, a new activity opens with that same string as its "url" extra
        // and this page stays where it is.
        if (mPresenter.needGo(url)) {
            Intent intent = new Intent(mActivity, WebViewATiKuActivity.class);
            intent.putExtra("url", url);
            mActivity.startActivity(intent);
        } else {
            mWebView.loadUrl(url);
        }
    }


    @Override
    protected void loadStarted(String url, Bitmap favicon) {
        // Guards against views that have already been unbound when the callback arrives.
        if (error_or_null != null) {
            error_or_null.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadFinished(String url) {
        CLog.e("ktkt", "loadFinished" + url);
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the data is fetched again.
        super.onRefresh();
        mPresenter.getTikuData();
    }

    @Override
    protected void loadError(String error) {
        // Showing the panel exposes bt_error_go, whose click calls errorGO to fetch again.
        error_or_null.setVisibility(View.VISIBLE);
    }


    /**
     * Both loading hooks are empty, so presenter loading requests show nothing on this screen.
     */
    @Override
    public void loading(boolean visibilityOrGone) {
    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title is ignored and the previous title stays.
        if (StringUtils.isNotEmpty(title) && top_bar_tv_title != null) {
            top_bar_tv_title.setText(title);
        }
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }


    /**
     * js bridge, exposed to the page as "tikuWebview"
     */
    public class JavaScriptinterface {

        /**
         * 获取系统SDK版本
         *
         * @return SDK_INT
         */
        @JavascriptInterface
        public int getAndroidCode() {
            return Build.VERSION.SDK_INT;
        }

        /**
         * open System browser
         *
         * @param jsonData data
         */
        @JavascriptInterface
        public void goBrowser(String jsonData) {
            FileUtils.openBrowser(mActivity, jsonData);
        }


        @JavascriptInterface
        public String getToken() {
            // Returns "" instead of null when there is no token, so the page always gets a string;
            // the token is read twice, once to test and once to return.
            return TextUtils.isEmpty(StudentApplication.getInstance().getAccess_token()) ? "" : StudentApplication.getInstance().getAccess_token();
        }

        @JavascriptInterface
        public int getVersionCode() {
            return mPresenter.getVersionCode();
        }

        @JavascriptInterface
        public void androidToRemove() {
            mPresenter.androidToRemove();
        }

        /**
         * Passes the page's string to the presenter unchanged; androidGetData returns whatever the
         * presenter gives back to the page.
         */
        @JavascriptInterface
        public void androidToSave(String data) {
            mPresenter.androidToSave(data);
        }

        @JavascriptInterface
        public String androidGetData() {
            return mPresenter.androidGetData();
        }


    }
}
