/*
 * Shows a course list page in a WebView and hands every link tapped inside it to
 * WebViewLibActivity, so this screen itself stays on the list page. onCreate starts a share-info
 * request, reads the screen size and the OS release, binds the views and calls loadCourseList.
 * loadCourseList builds the page URL from a stored base plus the user's access token. The WebView
 * and Chrome clients drive the loading and error views through the shared loadFailed flag, and
 * onResume and the retry button reload the list after a failed load. Header buttons open the
 * messages screen, an online-consult page, or a share popup whose options only close it.
 */
package com.belvezo.answer.student.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.activity.WebViewLibActivity;
import com.belvezo.answer.activity.WebViewLibActivity2;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.common.view.ProgressWebView;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.ApiClient;
import com.belvezo.answer.utils.ScreenUtils;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.answer.utils.UserApi;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

@SuppressLint("JavascriptInterface")
public class KeChengActivity extends FragmentActivity implements OnClickListener {
    
    Context context = null;
    String courseUrl;
    SharedPrefs sharedPrefs;
    private TextView titleText;
    private View loadingView; // 页面加载
    private View loadErrorView; //　页面加载错误
    private TextView retryButton;
    ProgressWebView webView;
    TextView messCountText;
    ImageView messDot;
    private ImageView consultImage;
    private RelativeLayout messLayout;
    // 分享控件定义
    private RelativeLayout shareLayout;
    /**
     * Screen size in pixels, rewritten on every onCreate; public and static, so any class can read
     * the latest values.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private String shareCode = null;
    /**
     * Set in onCreate from the release string and read by configWebSettings to skip the
     * single-column layout algorithm.
     */
    private boolean oldAndroid = false;
    private SharedPrefs cachePrefs;
    /**
     * Appended to the app's files directory to form the WebView database and app-cache path.
     */
    private static final String WEB_CACHE_DIR = "/webcache";
    private static final String SHARE_PREFIX = "share_";
    //定义变量传值
    private String savedUrl;
    /**
     * Set by onReceivedError and cleared by onPageStarted. While it is true, onPageFinished keeps
     * the WebView hidden and onResume reloads the list.
     */
    boolean loadFailed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kecheng);
        context = this;
        // Runs before view injection and binding. The share request only needs the access token,
        // so AnchorApplication's user info must already be present here.
        initUmengShare();
        x.view().inject(this);
        sharedPrefs = new SharedPrefs(context,"sph5",Context.MODE_APPEND);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        String androidversion=android.os.Build.VERSION.RELEASE;
        // 版本号形如 "x.y" 时才判断是否低于 4.4
        if (androidversion.length() >= 3) {
            String versionNumber=androidversion.substring(0, 1);
            String versionTwo=androidversion.substring(2, 3);

            if( Integer.valueOf(versionNumber)<=4 && Integer.valueOf(versionTwo)<4 ){
             oldAndroid=true;
            }
        }
        initViews();
        
        // Must follow initViews, because loadCourseList touches consultImage, messLayout,
        // shareLayout and titleText.
        loadCourseList();
    }
    @Override
    protected void onDestroy() {
        // Clears the WebView's cache, including its disk files as true requests, and its back
        // history before the activity is torn down.
        if(webView!=null){
            webView.clearCache(true);
            webView.clearHistory();
        }
        super.onDestroy();
    }
    Timer timer;

    private void initUmengShare(){
    	com.umeng.socialize.common.j.t = true; 
    	fetchShareInfo();
    }

    private void initViews(){
        titleText = (TextView)findViewById(R.id.title_name);
        webView = (ProgressWebView)findViewById(R.id.webview);
        loadingView = findViewById(R.id.ll_loading);
        // Visible from the start; CourseChromeClient hides it at the first progress report.
        loadingView.setVisibility(View.VISIBLE);
        loadErrorView = findViewById(R.id.loaderr);
        retryButton = (TextView) loadErrorView.findViewById(R.id.tv_webloaderr2);
        // Retry reloads the full list URL, not the page that failed.
        retryButton.setOnClickListener(new OnClickListener() {    
			@Override
			public void onClick(View v) {
				loadCourseList();
			}
		});
        messCountText = (TextView) findViewById(R.id.tv_mess_num);
        messDot = (ImageView) findViewById(R.id.iv_mess_yuan);
        consultImage = (ImageView)findViewById(R.id.iv_kecheng_zixun);
        messLayout = (RelativeLayout) findViewById(R.id.mess);
        shareLayout = (RelativeLayout)findViewById(R.id.kecheng_fenxiang);
        findViewById(R.id.tv_lefts).setOnClickListener(this);
        consultImage.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        messLayout.setOnClickListener(this);
        findViewById(R.id.tv_lefts).setVisibility(View.GONE);
    }
    
	/**
	 * Cancels any running timer before replacing it, so at most one Timer created here is live at
	 * a time.
	 */
	final void resetTimer(){
    	if(timer!=null){
    		timer.cancel();
    		timer = null;
    	}
    	timer = new Timer();
    }
    
    final void loadCourseList(){
         // The base URL comes from the "sph5" preferences under key "1003". An unset key gives an
         // empty base, so the URL is then just the access token. Each call also re-registers the
         // JS bridge and creates new clients through loadUrl, and resets the header to the list
         // state: consult and messages shown, share and back hidden.
         courseUrl = sharedPrefs.getString("1003", "");
         loadUrl(this.courseUrl+AnchorApplication.getInstance().getUserInfo().getAccess_token());
         findViewById(R.id.tv_lefts).setVisibility(View.GONE);
         consultImage.setVisibility(View.VISIBLE);
         messLayout.setVisibility(View.VISIBLE);
         shareLayout.setVisibility(View.GONE);
         titleText.setText("课程列表");
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. initViews registers this listener only on tv_lefts,
        // the consult image, the share layout and the message layout.
        switch (v.getId()) {
            case R.id.home_message:
                Intent intent = new Intent(context,MessActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_lefts:
            	goBackOrShowList();
                break;
            case R.id.iv_kecheng_zixun:
            	Intent intent2 = new Intent(context,WebViewLibActivity2.class);
            	// The consult page URL comes from preference key "1001" (empty if unset). Title
            	// "1" and the localized online-consult string go along as extras.
            	intent2.putExtra("url", sharedPrefs.getString("1001", ""));
            	intent2.putExtra("title", "1");
            	intent2.putExtra("type", context.getString(R.string.zaixianzixun));
            	startActivity(intent2);
            	break;
            case R.id.mess:
                // Requests a fresh unread count for the current token, then opens the message list
                // without waiting for the reply.
                fetchMessageCount();
                Intent intent1 = new Intent(context,MessActivity.class);
                context.startActivity(intent1);
                break;
            case R.id.kecheng_fenxiang:
            	showSharePopup(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchUserInfo();
        if(loadFailed){
        	loadCourseList();
        }
    }
    private void loadUrl(String url){
    	// The "tikuWebview" bridge is added only on API 17 and up, where page scripts can reach
    	// only @JavascriptInterface methods such as setLoadProgress.
    	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
    		webView.addJavascriptInterface(this, "tikuWebview");
    	}
        // Settings and both clients are applied before loadUrl, so the first load already uses
        // them.
        configWebSettings();
        webView.setWebViewClient(new CourseWebViewClient());
    	webView.setWebChromeClient(new CourseChromeClient());
        webView.loadUrl(url);
    }
    private void configWebSettings(){
    	 WebSettings webSettings = webView.getSettings();
         webView.requestFocusFromTouch();
         webSettings.setJavaScriptEnabled(true); // 启用js
         webSettings.setUseWideViewPort(false);
         webSettings.setSupportZoom(true); 
         // Single-column layout is skipped when oldAndroid is set.
         if(!oldAndroid){
        	 webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
         }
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
        webSettings.setDatabasePath(cacheDirPath);
        //设置缓存
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
    }
    
    private void goBackOrShowList(){
    	// Steps back when the WebView has history. Otherwise it resets the header to the
    	// course-list state without reloading the page.
    	if(webView.canGoBack()){
        	webView.goBack();
        }else{
        	findViewById(R.id.tv_lefts).setVisibility(View.GONE);
    		consultImage.setVisibility(View.VISIBLE);
            messLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            titleText.setText("课程列表");
        }
    }
    class CourseChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Forwards progress to the custom progress bar and hides the loading view on any
            // progress value, so the spinner shown in onPageStarted disappears at the first
            // report.
            webView.updateProgress(progress);
            loadingView.setVisibility( View.GONE);
        }
    }
    /**
     * Stores the "data" string as shareCode only when "code" equals 1, so {"code":1,"data":"abc"}
     * sets it to "abc". Any other code leaves shareCode unchanged, and it is null until first set.
     * Malformed JSON or a missing key is printed and ignored.
     */
    void parseShareCode(String responseStr) {
    	try {
			JSONObject respObj = new JSONObject(responseStr);
			if(respObj.getInt("code") == 1){
				this.shareCode = respObj.getString("data");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
	
	private void fetchUserInfo(){
		// Each fetch sends the current access token with a callback object that holds this
		// activity; the replies are handled in those callback classes.
		ApiClient.getUserInfo(AnchorApplication.getInstance().getUserInfo().getAccess_token(), new UserInfoCallback(this));
	}
	
	private void fetchMessageCount(){
		ApiClient.getMessageCount(AnchorApplication.getInstance().getUserInfo().getAccess_token(), new MessageCountCallback(this));
	}
	
	private void fetchShareInfo(){
		UserApi.getShareInfo(AnchorApplication.getInstance().getUserInfo().getAccess_token(), new ShareInfoCallback(this));
	}
	

    /**
     * Keeps this WebView on the list page by sending every navigation to a new WebViewLibActivity.
     */
    class CourseWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(context,WebViewLibActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("type",context.getString(R.string.kecheng));
            context.startActivity(intent);
            // Returning true stops this WebView from loading the URL itself.
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	// Clearing the flag here lets a successful reload after an error show the WebView
        	// again in onPageFinished.
        	loadFailed = false;
        	loadingView.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
        	String title = view.getTitle();
            // The WebView is shown and the error view hidden only when no error occurred and the
            // title contains no "/"; otherwise both keep their current visibility. The loading
            // view is hidden either way.
            if (!loadFailed && !title.contains("/")){
                webView.setVisibility(View.VISIBLE);
                loadErrorView.setVisibility(View.GONE);
            }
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
        	// Swaps the WebView for the error view. loadFailed makes onResume retry on the next
        	// resume.
        	loadFailed = true;
        	loadingView.setVisibility(View.GONE);
            loadErrorView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
		}
    }
    private void shareAll(Integer userId,Long time) {
    	onShareWechat(userId, time);
    	onShareWechatMoments(userId,time);
        onShareQq(userId,time);
    }
	private String buildShareUrl(Integer userId, Long time, Integer shareType) {
		// Puts the user id, the user's priv value from AnchorApplication, the time and the share
		// type into the query in that order; a null boxed argument appears as "null".
		return "http://h5.shop.example/coupon.html?invite_user_id=" +userId + "&invite_user_type=" + AnchorApplication.getInstance().getUserInfo().getPriv() + "&invite_time=" + time + "&share_type=" + shareType;
	}

    private void onShareWechat(Integer user, Long invite_time) {
    }

    private void onShareWechatMoments(Integer user, Long invite_time) {
    }

    private void onShareQq(Integer user, Long invite_time) {
    }	

	private Activity getActivity() {
		return this;
	}

	@JavascriptInterface
	public void setLoadProgress(int progress) {
		
	}
	// 设置分享弹窗
	private void showSharePopup(View v) {
		View view = LayoutInflater.from(context).inflate(R.layout.pop_shares, null);
		// Fills the window and is focusable (the last constructor argument), so it takes key and
		// touch input while shown.
		final PopupWindow popWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,true);
		LinearLayout wx = (LinearLayout) view.findViewById(R.id.wx);
		LinearLayout wxc = (LinearLayout) view.findViewById(R.id.wxc);
		LinearLayout Qq = (LinearLayout) view.findViewById(R.id.Qq);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		
		// Cancel and each of the three share options only dismiss the popup.
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			popWindow.dismiss();
			}
		});
		wx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		wxc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		Qq.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		popWindow.setTouchable(true);
		// Returning false leaves every touch to the popup's normal handling.
		popWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popWindow.setBackgroundDrawable(null);
		// Anchored to the activity's invites view and centred with no offset; that view must exist
		// in the current layout.
		popWindow.showAtLocation((View) getActivity().findViewById(R.id.invites),Gravity.CENTER, 0, 0);
	}
}
