/*
 * Hosts the contract-signing page in a WebView and switches the screen between signing, a success
 * panel, preview and an error view. Startup installs the WebView settings, a JavaScript bridge and
 * a WebViewClient, then asks the presenter for contract ids. The SignContract.View callbacks, such
 * as showContract, finishSign, previewContract and showError, choose which part is visible. The
 * page reads the token, ids and preview flag through the bridge and reports its failures back
 * through it. Redirects to the success or failure address are caught by checkUrl and passed to the
 * presenter. Bridge calls run off the main thread, so they read the volatile currentPageUrl set by
 * the client and hand any view change to runOnUiThread.
 */
package com.mirenor.librarys.webview.ui.sign;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.ui.view.EmptyOrErrorView;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.webview.base.BaseWebViewX5Activity;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 签署合同 webActivity
 */
@Route(path = "/base/SignWebActivity")
public class SignWebActivity extends BaseWebViewX5Activity<SignPresenter>
        implements SignContract.View{

    /**
     * The page is sent here after a successful signing; checkUrl matches it as a substring of any
     * URL about to load.
     */
    public static final String BACK_SUCCESS_URL = "http://www.sample-school.example";

    private final static String TAG = "SignWebActivity";

    /**
     * Begins with BACK_SUCCESS_URL, so any URL containing this one also contains the success
     * address; checkUrl has to test this one first.
     */
    public static final String BACK_FAIL_URL = "http://www.sample-school.example/failed";

    /**
     * One page serves both signing and preview; the page learns its mode from the isPreview bridge
     * call, and its scheme and host decide whether the token getters answer.
     */
    private static final String CONTRACT_URL = "https://h5.sample-school.example/pages/singleApp/signAndroid.html";

    /**
     * 当前加载的页面地址
     */
    private volatile String currentPageUrl;

    @BindView(R.id.bar_sign_contract_bar)
    RelativeLayout rvTopBar;
    @BindView(R.id.top_bar_rv_back)
    RelativeLayout rvTopBarBack;
    @BindView(R.id.top_bar_tv_title)
    TextView tvTopBarTitle;
    @BindView(R.id.error_or_null)
    EmptyOrErrorView errorOrNull;

    @BindView(R.id.fl_sign_contract_content)
    FrameLayout flSignContractContent;
    /**
     * Success panel shown by finishSign in place of the WebView; finishSign makes exactly one of
     * its next and study buttons visible.
     */
    @BindView(R.id.rl_sign_success)
    RelativeLayout rlSignSuccess;
    @BindView(R.id.tv_sign_success_preview)
    TextView tvSignSuccessPreview;
    @BindView(R.id.tv_sign_success_study)
    TextView tvSignSuccessStudy;
    @BindView(R.id.tv_sign_success_next)
    TextView tvSignSuccessNext;

    /**
     * 是否是预览
     */
    private boolean isPreview;

    /**
     * 更新合同状态失败
     */
    private boolean isUpdateContractStatus;

    /**
     * Built in initInject and held for the activity's lifetime.
     */
    private SignComponent signComponent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before startLoading so the ContractAction bridge and the URL checks are already in
        // place when the contract page first loads.
        initWebViewSetting();

        startLoading();

    }

    @Override
    protected int getLayoutRootId() {
        return R.id.ll_sign_web_container;
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.webview_act_sign_contract);
    }

    @Override
    protected void initView() {
        initTitleBar();
        initEmptyErrorView();
    }
    @Override
    protected void initInject() {
        // Assembles the component from the application-wide component and an activity module, then
        // injects into this activity.
        signComponent = DaggerSignComponent.builder()
                .appComponent(AppUtils.getAppComponent(this))
                .activityModule(new ActivityModule(this))
                .build();
        signComponent.inject(this);
    }

    /**
     * 初始化设置
     */
    private void initTitleBar(){
        tvTopBarTitle.setText(R.string.webview_sign_contract_title);
    }
    private void initEmptyErrorView(){
        // Hidden until showError; a tap on it goes to onRetryClick, which decides what to retry.
        errorOrNull.setVisibility(View.GONE);
        errorOrNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetryClick();
            }
        });
    }
    @Override
    protected void initData() {

    }


    @Override
    protected void initH5() {

    }

    @Override
    public void startLoading(){
        // Starts the flow by asking the presenter for contract ids; the bridge getters also call
        // this when appId is still empty.
        mPresenter.loadContractId();
    }

    @Override
    public void showError() {
        errorOrNull.setVisibility(View.VISIBLE);;
    }

    @Override
    public void showContract(String currentContractId) {
        // Clears the error view, success panel and preview flag left from an earlier attempt, signing
        // or preview.
        errorOrNull.setVisibility(View.GONE);
        rlSignSuccess.setVisibility(View.GONE);
        isPreview = false;
        /**
         * 显示标题
         */
        tvTopBarTitle.setText(R.string.webview_sign_contract_title);

        // Restores the WebView and top bar, which finishSign hides, before the page is loaded
        // again.
        mWebView.setVisibility(View.VISIBLE);
        rvTopBar.setVisibility(View.VISIBLE);
        rvTopBarBack.setVisibility(View.VISIBLE);
        loadUrl();
    }

    @Override
    public void drawContract() {

    }

    @Override
    public void updateContractStatusFailed() {
        // Marks that the failure came from reporting the contract status, so the next retry
        // resends signSuccess instead of reloading or signing again.
        isUpdateContractStatus = true;
        showError();
    }

    /**
     * 加载合同
     */
    private void loadUrl(){
        // Always loads the same address; signing and preview differ only through the isPreview
        // flag.
        mWebView.loadUrl(CONTRACT_URL);
    }

    private boolean isContractPage(){
        // Read once into a local because the field is volatile, written on the UI thread by
        // onPageStarted and read here from the bridge thread.
        String url = currentPageUrl;
        if(url == null){
            return false;
        }
        Uri page = Uri.parse(url);
        Uri contract = Uri.parse(CONTRACT_URL);
        // Compares only scheme and host, ignoring case and path, so another path on the same host
        // also counts. String.valueOf turns a missing scheme or host into the text null, which
        // avoids a NullPointerException and fails the match.
        return contract.getScheme().equalsIgnoreCase(String.valueOf(page.getScheme()))
                && contract.getHost().equalsIgnoreCase(String.valueOf(page.getHost()));
    }

    @Override
    public void finishSign(String currentContractId) {
        // Hides the WebView and back button so the success panel is the only content left.
        mWebView.setVisibility(View.GONE);
        rvTopBarBack.setVisibility(View.GONE);

        //签署成功
        tvTopBarTitle.setText(R.string.webview_sign_contract_success_title);
        rlSignSuccess.setVisibility(View.VISIBLE);
        // An empty remaining list shows only the study button; any remaining id, for example one
        // more contract, shows only the next button.
        if(mPresenter.contractIdList.isEmpty()){
            //无下一份合同
            tvSignSuccessNext.setVisibility(View.GONE);
            tvSignSuccessStudy.setVisibility(View.VISIBLE);
        }else {
            tvSignSuccessNext.setVisibility(View.VISIBLE);
            tvSignSuccessStudy.setVisibility(View.GONE);
        }
    }

    @Override
    public void previewContract(String currentContractId) {

        mWebView.setVisibility(View.VISIBLE);
        rvTopBar.setVisibility(View.VISIBLE);
        rvTopBarBack.setVisibility(View.VISIBLE);
        rlSignSuccess.setVisibility(View.GONE);
        //预览合同
        tvTopBarTitle.setText(R.string.webview_sign_contract_preview_title);
        // Set before loadUrl so the page's isPreview bridge call already sees true; showContract
        // clears it again.
        isPreview = true;
        loadUrl();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewSetting() {

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setAllowContentAccess(true);
        // From API 16 the setter is called directly; on older versions it is looked up by
        // reflection, and any failure is only printed so setup carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        } else{
            try {
                Method method = webSettings.getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (null != method) {
                    method.invoke(webSettings, false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        //注入供 H5 调用的合同接口
        mWebView.addJavascriptInterface(new ContractAction() {
            // Page script reaches these methods under the name ContractAction, and they run on a
            // background thread rather than the UI thread. The two token getters return null
            // unless the page now shown matches the contract page by scheme and host.
            @JavascriptInterface
            @Override
            public String getToken() {
                if(!isContractPage()){
                    return null;
                }
                return mPresenter.contractToken;
            }

            @JavascriptInterface
            @Override
            public String getTokenUrl() {
                if(!isContractPage()){
                    return null;
                }
                return mPresenter.getTokenUrl();
            }

            @JavascriptInterface
            @Override
            public String getContractId() {
                // When appId is still empty this asks the presenter to reload the ids, then
                // returns whatever contract id the presenter holds at that moment.
                if(TextUtils.isEmpty(mPresenter.appId)){
                    mPresenter.loadContractId();
                }
                return mPresenter.currentContractId;
            }

            @JavascriptInterface
            @Override
            public String getAppId() {
                if(TextUtils.isEmpty(mPresenter.appId)){
                    mPresenter.loadContractId();
                }
                return mPresenter.appId;
            }

            @JavascriptInterface
            @Override
            public boolean isPreview() {
                return isPreview;
            }

            @JavascriptInterface
            @Override
            public void showInfoFromJs(String name) {
                LogUtils.e(TAG,"showMessage: "+name);
            }

            @JavascriptInterface
            @Override
            public void onSuccess(String message) {

            }


            @JavascriptInterface
            @Override
            public void onLoadTokenFailed() {
                // Posted to the UI thread because bridge calls arrive on a background thread and
                // showError changes a view; the next two failure callbacks do the same.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void onViewContractFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void onSignContractFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
            }

        },"ContractAction");

        //设置客户端
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtils.e(TAG,"onReceivedError: ");
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.e(TAG,"onPageStarted: "+url);
                // Records each page's address as it starts, for isContractPage to read later from
                // the bridge thread.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e(TAG,"onPageFinished: "+url);

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(TAG,"shouldOverrideUrlLoading: "+url);
                // Older string-based callback; the API 21 overload below makes the same check, so
                // redirects to the result addresses are seen on every version.
                checkUrl(url);

                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                checkUrl(url);
                return false;
            }
        });
    }

    private void checkUrl(String url){
        if(url==null){
            return;
        }
        // The failure address is tested first because it contains the success address: a redirect
        // to the failure address matches both, so with the order swapped it would count as a
        // success. In both branches the WebView switches to about:blank before the presenter is
        // told.
        if(url.contains(BACK_FAIL_URL)){
            mWebView.loadUrl("about:blank");
            mPresenter.signFailed();
        }else if(url.contains(BACK_SUCCESS_URL)) {
            mWebView.loadUrl("about:blank");
            mPresenter.signSuccess();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // After the base refresh, reloads the contract page itself rather than whatever page the
        // WebView had reached.
        loadUrl();
    }

    @OnClick(R.id.top_bar_rv_back)
    public void onBackClick(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both back paths close the activity without stepping back through the WebView's history.
        finish();
    }

    public void onRetryClick(){
        errorOrNull.setVisibility(View.GONE);
        // Retry order: a failed status update is resent first and its flag cleared; otherwise an
        // empty contract list reloads the ids; otherwise the current contract is signed again.
        if(isUpdateContractStatus){
            mPresenter.signSuccess();
            isUpdateContractStatus = false;
        }else if(mPresenter.contractIdList.isEmpty()){
            //合同列表为空，重新加载
            mPresenter.loadContractId();

        }else {
            //未完全处理请求
            mPresenter.signContract();

        }
    }

    @OnClick({R.id.tv_sign_success_preview,R.id.tv_sign_success_next,R.id.tv_sign_success_study})
    public void onViewClick(View view){
        int id = view.getId();
        // Each button sets RESULT_OK before acting, so the caller gets a result even after the
        // user moves on to preview or to the next contract.
        if (id == R.id.tv_sign_success_preview) {
            //预览合同
            setResult(RESULT_OK);
            mPresenter.previewContract();
        } else if (id == R.id.tv_sign_success_next) {
            //下一份合同
            setResult(RESULT_OK);
            mPresenter.signNext();
        } else if (id == R.id.tv_sign_success_study) {
            //去学习
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    @Override
    protected void rxbus() {

    }

    @Deprecated
    @Override
    protected void loadGo(String message) {

    }

    @Deprecated
    @Override
    protected void loadStarted(String message, Bitmap favicon) {

    }

    @Deprecated
    @Override
    protected void loadFinished(String message) {

    }

    @Deprecated
    @Override
    protected void loadError(String message) {

    }


    /**
     * 后台接口 + 合同
     */
    public interface ContractAction{
        /**
         * 获取合同用的token
         * @return
         */
        String getToken();

        /**
         * 获取合同用token的路径
         * @return
         */
        String getTokenUrl();
        /**
         * 获取合同id
         * @return
         */
        String getContractId();

        /**
         * 获取合同用的appId
         * @return
         */
        String getAppId();

        /**
         * 是否为预览
         * @return
         */
        boolean isPreview();

        /**
         * 信息显示
         * @param name
         */
        void showInfoFromJs(String name);

        /**
         * 签署成功
         * @param message
         */
        void onSuccess(String message);

        /**
         * 读取token失败
         */
        void onLoadTokenFailed();

        /**
         * 浏览合同失败
         */
        void onViewContractFailed();

        /**
         * 签署合同失败
         */
        void onSignContractFailed();

    }

}
