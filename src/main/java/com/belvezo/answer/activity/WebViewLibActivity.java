/*
 * Shows a web page chosen by intent extras in a ProgressWebView, under a header whose back and
 * share buttons depend on the "type" extra. onCreate picks the layout and reads url and type, then
 * initViews sets up the header and calls loadPage, which configures settings and clients before
 * loading. PageClient switches between the loading, error and page views as loads start, finish or
 * fail, and shares the loadError flag with onPageFinished. Page script can call openCachedPage and
 * share2 through the "tikuWebview" interface; share2 builds the link with buildShareUrl and sends
 * it through an Umeng ShareAction.
 */
package com.belvezo.answer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvezo.answer.AppResources;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.common.view.ProgressWebView;
import com.belvezo.answer.utils.ActivityUtils;
import com.belvezo.answer.utils.DrawableRes;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.answer.utils.ToastUtils;
import com.belvezo.answer.utils.UserApi;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

import java.util.Timer;

public class WebViewLibActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Appended to the app's files directory in configureWebSettings and used for both the database
	 * path and the app-cache path.
	 */
	private static final String cacheDirName = "/webcache";
	/**
	 * Used in onCreate in place of the url extra when the check on that extra returns true.
	 */
	private static final String defaultUrl = "http://www.sample-school.example/";
	private static final String logTag = WebViewLibActivity.class
			.getSimpleName();
	Context context = null;
	ProgressWebView webView;
	View loadingView;
	Timer timer;
	private View errorView;
	private TextView errorTextView;
	private Button backButton;
	private Button shareButton;
	private TextView titleTextView;
	private String type;
	private String url;
	/**
	 * Set in onCreate from Build.VERSION.RELEASE; it turns off the single-column layout and sends
	 * the "打卡" type to an external browser.
	 */
	private boolean isOldAndroid = false;
	private SharedPrefs prefs;
	/**
	 * Set by onReceivedError and read by onPageFinished; while it is true, the page title is not
	 * shown and the page view is not made visible again.
	 */
	boolean loadError = false;
	/**
	 * Passed as the callback of every ShareAction built in share2.
	 */
	private UMShareListener shareListener = new ShareListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A "title" extra of exactly "1" selects the titled layout; openCachedPage sends this
		// value when it opens the second activity.
		if (getIntent().getStringExtra("title") != null
				&& getIntent().getStringExtra("title").toString()
						.equals("1")) {
			setContentView(AppResources.LayoutId.activityWebViewLibTitled);
		} else {
			setContentView(AppResources.LayoutId.activityWebViewLib);
		}
		context = this;
		// openCachedPage reads the cached page address from key "1001" of this store.
		prefs = new SharedPrefs(context, "sph5", Context.MODE_APPEND);
		initSocial();
		String release = Build.VERSION.RELEASE;
		// only releases of the form "d.d..." are checked for being older than 4.4
		if (release.length() >= 3 && Character.isDigit(release.charAt(0))
				&& release.charAt(1) == '.' && Character.isDigit(release.charAt(2))) {
			String major = release.substring(0, 1);
			String minor = release.substring(2, 3);
			// Example: RELEASE "4.3" gives major 4 and minor 3, so isOldAndroid becomes true;
			// "4.4" gives minor 4 and stays false; "10" fails the pattern check and is never
			// flagged.
			if (Integer.valueOf(major) <= 4 && Integer.valueOf(minor) < 4) {
				isOldAndroid = true;
			}
		}
		url = getIntent().getStringExtra("url");
		type = getIntent().getStringExtra("type");
		// Defaulting to an empty string lets initViews, loadPage and share2 call type.equals
		// without a null check failing.
		if (type == null) {
			type = "";
		}
		if (com.j.a.a.a.f.a(url)) {
			url = defaultUrl;
		}
		// Must run after setContentView and after url and type are set, because it looks up views
		// and ends by loading url.
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// Passing true also deletes the cached files on disk, not only the in-memory cache.
			webView.clearCache(true);
			webView.clearHistory();
		}
		super.onDestroy();
	}

	/**
	 * Callable from page script through the "tikuWebview" interface. An empty stored address shows
	 * a network-check toast; otherwise the second activity opens with the titled layout and the
	 * cached-page title as its type.
	 */
	@SuppressLint("JavascriptInterface")
	@JavascriptInterface
	public void openCachedPage() {
		Intent intent = new Intent(this, WebViewLibActivity2.class);
		String url = prefs.getString("1001", "");
		if (!url.equals("")) {
			intent.putExtra("url", url);
			intent.putExtra("title", "1");
			intent.putExtra("type", context.getString(AppResources.StringId.cachedPageTitle));
			startActivity(intent);
		} else {
			ToastUtils.show(context, "请检查网络连接！");
		}
	}

	private void initSocial() {
		com.umeng.socialize.common.j.t = true;
		fetchUserData();
	}

	private void fetchUserData() {
		UserApi.getUserInfo(AnchorApplication.getInstance().getUserInfo().getAccess_token(),
				new UserInfoCallback(this));
	}

	final void placeholder(Integer number, Long value) {
	}

	private void initViews() {
		titleTextView = (TextView) findViewById(AppResources.ViewId.webTitle);
		backButton = (Button) findViewById(AppResources.ViewId.webBack);
		// This listener can be replaced later: by the closable type below, and again after every
		// finished page load in PageClient.
		backButton.setOnClickListener(new BackClickListener(this));
		shareButton = (Button) findViewById(AppResources.ViewId.webShare);
		shareButton.setOnClickListener(this);
		webView = (ProgressWebView) findViewById(AppResources.ViewId.webContent);
		loadingView = findViewById(AppResources.ViewId.webLoading);
		errorView = findViewById(AppResources.ViewId.webError);
		errorTextView = (TextView) errorView
				.findViewById(AppResources.ViewId.errorText);
		// Tapping the error text is handled by TitleClickListener, which receives this activity.
		errorTextView.setOnClickListener(new TitleClickListener(this));
		// Share types get a visible share button with a drawable background and empty button
		// texts; the token type keeps its token handling for buildShareUrl.
		if (type != null && type.equals(getString(AppResources.StringId.customShareType))
				|| type.equals(getString(AppResources.StringId.tokenShareType))) {
			backButton.setText("");
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setText("");
			shareButton.setBackgroundResource(AppResources.DrawableId.shareButtonBg);
		} else if ((type != null && type.equals(getString(AppResources.StringId.plainTypeFirst)))
				|| type.equals(getString(AppResources.StringId.plainTypeSecond))
				|| type.equals(getString(AppResources.StringId.plainTypeThird))
				|| type.equals(getString(AppResources.StringId.plainTypeFourth))) {
			// these types keep the layout's default header
		} else if (type != null && type.equals(getString(AppResources.StringId.tokenShareBackType))) {
			// Same as the share branch, except that the back button keeps a visible "返回" label.
			backButton.setText("返回");
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setText("");
			shareButton.setBackgroundResource(AppResources.DrawableId.shareButtonBg);
		} else if (type != null
				&& type.toString().equals(context.getString(AppResources.StringId.cachedPageTitle))) {
			titleTextView.setText(context.getString(AppResources.StringId.cachedPageTitle));
			backButton.setText("返回");
			shareButton.setVisibility(View.GONE);
		} else if (type != null
				&& type.equals(context.getString(AppResources.StringId.titledTypeFirst))) {
			titleTextView.setText(context.getString(AppResources.StringId.titledTypeFirst));
			backButton.setText("返回");
			shareButton.setVisibility(View.GONE);
		} else if (type != null
				&& type.equals(context.getString(AppResources.StringId.titledTypeSecond))) {
			titleTextView.setText(context.getString(AppResources.StringId.titledTypeSecond));
			backButton.setText("返回");
			shareButton.setVisibility(View.GONE);
		} else if (type != null
				&& type.equals(context.getString(AppResources.StringId.closableType))) {
			titleTextView.setText(context.getString(AppResources.StringId.closableType));
			backButton.setText("关闭");
			// The closable type swaps in CloseClickListener, and its "关闭" label later makes
			// onPageFinished choose ReloadClickListener.
			backButton.setOnClickListener(new CloseClickListener(this));
			shareButton.setVisibility(View.GONE);

		}
		// Runs only after the header is set, so the first page load starts with the final button
		// setup.
		loadPage();
	}

	private String buildShareUrl() {
		String shareUrl; 
		String appendWord = "&t=1";
		if (type != null && (type.equals(getString(AppResources.StringId.tokenShareBackType)) || type.equals(getString(AppResources.StringId.tokenShareType)))) {

			if ((url.indexOf("token") != -1) && (url.indexOf("id") != -1)) {

				// keeps "token" and the character after it, then everything from just before "id"
				String id = url.substring(0, url.indexOf("token") + 6);

				String id2=url.substring(url.indexOf("id")-1, url.length());
				
				shareUrl=id+id2;
				shareUrl += appendWord;
			} else {
				// A token-type url without both markers is returned unchanged, with no "&t=1".
				shareUrl = url;
			}

		}else{
			shareUrl=url;
			shareUrl += appendWord;
		}
		return shareUrl;
	}

	private void loadPage() {
		// Below API 17 the interface is not added, so page script cannot reach openCachedPage or
		// share2 on those versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(this, "tikuWebview");
		}
		configureWebSettings();
		// Both clients are set before any loadUrl, so the first page's start, finish, error and
		// progress callbacks reach them.
		webView.setWebViewClient(new PageClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		// On this path the WebView loads nothing, and the activity stays open behind the browser.
		if (type != null && type.equals("打卡") && isOldAndroid) {
			// on old Android versions this page is opened in an external browser
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else {
			webView.loadUrl(url);// 加载url
		}
	}


	private void configureWebSettings() {
		WebSettings webSettings = webView.getSettings();
		webView.requestFocusFromTouch();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setSupportZoom(true);
		// The single-column layout is applied only when isOldAndroid is false.
		if (!isOldAndroid) {
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		webSettings.supportMultipleWindows();// 多窗口
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存机制
		webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
		webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
		webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过js打开新窗口
		webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
		// Example: a files directory of "/data/x/files" gives "/data/x/files/webcache".
		String mCacheDirPath = getFilesDir().getAbsolutePath() + cacheDirName;
		Log.i(logTag, "cacheDirPath=" + mCacheDirPath);
		webSettings.setDatabasePath(mCacheDirPath);
		webSettings.setAppCachePath(mCacheDirPath);
		webSettings.setAppCacheEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the share button is handled here; a TalkingData event is recorded before the popup
		// opens.
		case AppResources.ViewId.webShare:
			TCAgent.onEvent(context, "android每日推送","好文分享");
			showSharePopup(v);
			break;
		}

	}

	/**
	 * Steps back through the WebView's history until none is left, then closes the activity.
	 */
	final void goBackOrFinish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		// The back key moves back in page history first; only with no history does the default
		// handling run.
		if (keyCoder == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCoder, event);
	}

	private void showSharePopup(View v) {
		View popview = LayoutInflater.from(context).inflate(
				AppResources.LayoutId.popupShare, null);
		// A full-screen popup; the final true makes it focusable so it takes key and touch input.
		PopupWindow popupWindow = new PopupWindow(popview,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		LinearLayout ll1 = (LinearLayout) popview
				.findViewById(AppResources.ViewId.shareOptionFirst);
		LinearLayout ll2 = (LinearLayout) popview
				.findViewById(AppResources.ViewId.shareOptionSecond);
		LinearLayout ll3 = (LinearLayout) popview.findViewById(AppResources.ViewId.shareOptionThird);

		Button cancle = (Button) popview.findViewById(AppResources.ViewId.shareCancel);
		// The cancel button and the three option rows each get a listener built with this activity
		// and the popup window.
		cancle.setOnClickListener(new PopupCancelListener(this, popupWindow));

		ll1.setOnClickListener(new PopupItemListener1(this, popupWindow));
		ll2.setOnClickListener(new PopupItemListener2(this, popupWindow));
		ll3.setOnClickListener(new PopupItemListener3(this, popupWindow));
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new PopupTouchListener(this));
		// With no background drawable, touches outside the content go to the interceptor set
		// above.
		popupWindow.setBackgroundDrawable(null);

		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

	}

	enum ShareTarget{
		微信朋友圈,微信,QQ,QQ空间
	}

	/**
	 * Callable from page script. which picks the platform: 1 is QQ, 2 and 3 are WeChat, 4 is
	 * WeChat Moments; any other value shares nothing.
	 */
	@JavascriptInterface
	public void share2(int which) {
		Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),
				DrawableRes.shareImage);
		String title = "这个课程太棒啦，推荐给你一起学习~";
		String url = buildShareUrl();
		String desc = "会答APP，会计神器，聪明的都在用！";
		com.umeng.socialize.media.UMImage image = new com.umeng.socialize.media.UMImage(this, iconBitmap);
		// For the custom share type, the title and image come from the "sharetitle" and
		// "shareimgurl" extras and replace the default text and bundled icon.
		if (type != null && type.equals(getString(AppResources.StringId.customShareType))) {
			title = getIntent().getStringExtra("sharetitle") + "";
			image = new com.umeng.socialize.media.UMImage(this,
					getIntent().getStringExtra("shareimgurl"));
		}
		if (which == 1) {
			new ShareAction(this).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QQ)
					.setCallback(shareListener).withTitle(title)
					.withText(desc).withMedia(image)
					.withTargetUrl(url).share();
		}
		if (which == 2) {
			// This WeChat share uses the title as its text as well; case 3 sends the same platform
			// with desc as text.
			new ShareAction(this).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
					.setCallback(shareListener)
					.withTitle(title).withText(title)
					.withMedia(image).withTargetUrl(url)
					.withTitle(title).share();
		}
		if (which == 4) {
			new ShareAction(this).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(shareListener).withText(desc)
					.withTitle(title).withMedia(image)
					.withTargetUrl(url).share();
		}
		if(which == 3){
			new ShareAction(this).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
			.setCallback(shareListener).withText(desc)
			.withTitle(title).withMedia(image)
			.withTargetUrl(url).share();
		}
	}

	private Activity getActivity() {
		return this;
	}

	/**
	 * Cancels any existing timer before making a new one, so at most one timer from this method is
	 * live at a time.
	 */
	final void resetTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The WebView's onPause is found and called by reflection; any exception from the lookup
		// or the call is printed and ignored, so the activity lifecycle still continues.
		try {
			webView.getClass().getMethod("onPause")
					.invoke(webView, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			webView.getClass().getMethod("onResume")
					.invoke(webView, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards each progress value reported by the WebView to ProgressWebView.updateProgress.
	 */
	class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			webView.updateProgress(progress);
		}
	}

	/**
	 * Drives the loading, error and page views and resets the back button's listener after each
	 * finished load.
	 */
	class PageClient extends WebViewClient {
		WebViewLibActivity activity() {
			return WebViewLibActivity.this;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 其他网站的链接交给浏览器打开，不带 tikuWebview
			if (ActivityUtils.openOffSite(WebViewLibActivity.this, view, url)) {
				return true;
			}
			// When ActivityUtils.openOffSite does not handle the link, it is loaded here;
			// returning true in both cases means the WebView never handles the link on its own.
			view.loadUrl(url);
			return true;
		}

		// 开始加载网页
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.e("ktkt", "url+" + url);
			// The loading view stays visible until onPageFinished or onReceivedError hides it.
			loadingView.setVisibility(View.VISIBLE);
		}

		// 页面加载完毕
		@Override
		public void onPageFinished(WebView view, String url) {
			Log.e("ktkt", "onPageFinishedurl+" + url);
			String title = view.getTitle();
			if (title == null) {
				title = "";
			}
			Log.e("ktkt", "title+" + title);
			Log.e("ktkt", "loadEE+" + loadError);
			// Titles with a slash or "403", "404" or "500" are treated like a failed load, and the
			// error view is left as it is.
			if (loadError || title.contains("/") || title.contains("403")
					|| title.contains("404") || title.contains("500")) {
				// titles showing a path or an HTTP error code are not shown
			} else {
				titleTextView.setText(title);
				webView.setVisibility(View.VISIBLE);
				errorView.setVisibility(View.GONE);
			}

			loadingView.setVisibility(View.GONE);
			// A url containing "v=_a" or a back button labelled "关闭" gets ReloadClickListener; any
			// other page gets RetryClickListener.
			if (url.contains("v=_a")
					|| backButton.getText().equals("关闭")) {
				backButton.setOnClickListener(new ReloadClickListener(this));
			} else {
				backButton.setOnClickListener(new RetryClickListener(this));
			}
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
			// Hiding the page and showing the error view here, before onPageFinished runs, is what
			// the error check in onPageFinished relies on.
			loadError = true;
			loadingView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}
	}

}
