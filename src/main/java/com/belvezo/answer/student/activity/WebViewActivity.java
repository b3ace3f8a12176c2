/*
 * Opens a given URL, or a default page when the "url" extra is empty, in an in-app WebView with
 * JavaScript, DOM storage, caching and geolocation enabled. The "title" extra chooses the layout
 * and the first header text. For "打卡" on an old Android release, it also hands the URL to an
 * external viewer instead. The WebView client lets ActivityUtils.openOffSite take links it
 * handles, loads the rest in place, and puts each finished page's title in the header. The back
 * key walks WebView history before closing, while the header's back button closes at once.
 */
package com.belvezo.answer.student.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.common.lib.util.text.StringUtils;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.common.view.ProgressWebView;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.ActivityUtils;

public class WebViewActivity extends BaseActivity implements OnClickListener{
    private static final String DEFAULT_URL = "http://www.portal.example/";
    private ProgressWebView webView;
    private View loadingView;
    private View topBar;
    private TextView titleText;
    private View rootView;// 根View
    private String title;
    private View backButton;
    private String url;
    private Context context = null;
    private static final String WEB_CACHE_DIR = "/webcache";
    private static final String TAG = WebViewActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "title" extra of exactly "1" selects R.layout.web; anything else, including no extra,
        // uses activity_webview. rootView is inflated from the same layout but is not attached to
        // the window.
        if(getIntent().getStringExtra("title")!=null&&getIntent().getStringExtra("title").toString().equals("1")){
        	setContentView(R.layout.web);
        	rootView = View.inflate(this, R.layout.web, null);
        }else{
        	setContentView(R.layout.activity_webview);
        	rootView = View.inflate(this, R.layout.activity_webview, null);
        }
        context = this;
        String androidversion=android.os.Build.VERSION.RELEASE;
        // 版本号形如 "x.y" 时才判断是否低于 4.4
        if (androidversion.length() >= 3) {
            String versionNumber=androidversion.substring(0, 1);
            String versionTwo=androidversion.substring(2,3);
            if( Integer.valueOf(versionNumber)<=4 && Integer.valueOf(versionTwo)<4 ){
             oldAndroid=true;
            }
        }
        url = getIntent().getStringExtra("url");
        // When StringUtils.isEmpty reports the extra as empty, DEFAULT_URL is loaded instead.
        if(StringUtils.isEmpty(url)){
            url= DEFAULT_URL;
        }
       
        this.title = getIntent().getStringExtra("title");
        initViews();
    }
    
    private void initViews(){
        topBar = findViewById(R.id.top_bar);
        titleText = (TextView) topBar.findViewById(R.id.tv_common_bar_title_name);
        // Only these three titles set the header here. Any other title leaves the layout's text
        // until onPageFinished puts in the page title.
        if(title!=null&&title.toString().equals("在线咨询")){
        	titleText.setText("在线咨询");
        }else if(title!=null&&title.equals("打卡")){
        	titleText.setText(title);
        }else if(title!=null&&title.equals("学习")){
        	titleText.setText(title);
        }
        backButton = topBar.findViewById(R.id.tv_left);
        backButton.setOnClickListener(this);
        webView = (ProgressWebView)findViewById(R.id.webview);
        loadingView = findViewById(R.id.ll_loading);
        // Loading starts here, after webView and loadingView are bound.
        loadPage();
    }
    private void loadPage(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "tikuWebview");
        }
        configWebSettings();
        webView.setWebViewClient(new WebViewClientImpl());
    	webView.setWebChromeClient(new WebViewChromeClient());
        // For "打卡" on an old release the URL goes to an ACTION_VIEW intent, and the WebView loads
        // nothing.
        if(title!=null&&title.equals("打卡")&&oldAndroid){
        	Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }else{
        	webView.loadUrl(url);
        }
    }
    private boolean oldAndroid=false;
    private void configWebSettings(){
         WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true); // 启用js
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true); // 支持屏幕缩放
        
       	 // Applied on every release here, with no oldAndroid check.
       	 webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setNeedInitialFocus(true); // 当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true); // 使用内置缩放控件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过js打开新窗口
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
       //文件缓存设置
        String cacheDirPath = getFilesDir().getAbsolutePath() + WEB_CACHE_DIR;
        Log.i(TAG, "cacheDirPath=" + cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        //设置缓存
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is kept in the app's private "database" directory, apart from the
        // webcache path above.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
    }
    class WebViewChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int progress) {
            webView.updateProgress(progress);
        }
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        	// Grants location to every requesting origin, with retain set to false so the grant is
        	// not remembered for later prompts.
        	callback.invoke(origin, true, false);  
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
    
    
    class WebViewClientImpl extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 其他网站的链接交给浏览器打开，不带 tikuWebview
            if (ActivityUtils.openOffSite(WebViewActivity.this, view, url)) {
                return true;
            }
            // Links that openOffSite did not take load in this same WebView. Returning true keeps
            // the WebView from also handling the navigation itself.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingView.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
        	String title = view.getTitle();
        	// A null or empty page title leaves the current header text.
        	if (title != null && !title.equals(""))
        		titleText.setText(title);
            loadingView.setVisibility(View.GONE);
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
        public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
		}
    }
    @Override
    public void onClick(View view) {
        // Only tv_left is handled; it closes the activity directly, without stepping back through
        // WebView history.
        int id = view.getId();
        switch (id) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Goes back one page when the WebView has history; otherwise it closes the activity.
     */
    private void goBackOrFinish(){
        if (webView.canGoBack()) {
        	webView.goBack();
        } else{
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first uses up WebView history, returning true to consume the key. With no
        // history left it falls through to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回Webview的上一页面

            return true;

        }

        return super.onKeyDown(keyCode, event);
    }
}
