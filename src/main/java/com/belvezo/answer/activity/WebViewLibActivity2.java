/*
 * Hosts one web page in a ProgressWebView with a title bar, a close button and a share popup.
 * onCreate reads the url and type extras, decides whether the device runs an old Android release,
 * starts a user-info request and then builds the views, which in turn configure and load the web
 * view. Pages can call openCachedPage and shareToPlatform through the object registered as
 * tikuWebview, and the share popup also calls shareToPlatform; both rely on url and type set in
 * onCreate. The page client toggles the loading view and rebinds the close button after every
 * finished page load.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Timer;

public class WebViewLibActivity2 extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = WebViewLibActivity2.class.getSimpleName();
	private static final String defaultUrl = "http://www.course-site.example/";
	private static final String cacheDirName = "/webcache";
	private String url;
	private ProgressWebView webView;
	private TextView titleView;
	private Button closeButton;
	private Button shareButton;
	private Timer timer;
	/**
	 * Set by PageClient.onReceivedError; nothing in this class clears it, so once any load fails
	 * the close button finishes the activity for the rest of its life.
	 */
	private boolean hasLoadError = false;
	/**
	 * Computed once in onCreate from the release string; it skips the single-column layout and
	 * makes the "打卡" type open in the external browser.
	 */
	private boolean isLegacyAndroid = false;
	private View loadingView;
	private String type;
	/**
	 * Preferences file "sph5", read by openCachedPage for the page link stored under key "1001".
	 */
	private SharedPrefs cacheStore;

	Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutId.activityWebViewLib2);
		context = this;
		// Must be created before initViews, because a page may call openCachedPage as soon as it
		// loads.
		cacheStore = new SharedPrefs(context, "sph5", Context.MODE_APPEND);

		// umeng 的分享
		enableShareLog();

		final String androidVersion = android.os.Build.VERSION.RELEASE;
		// 主版本号可能有两位（如 "10"），按点号拆分
		final String[] versionParts = androidVersion.split("\\.");
		final String majorVersion = versionParts[0];
		// For release "4.3.1" the parts are "4", "3", "1", so the major version is 4 and the minor
		// version is "3"; for "10" there is no second part and the minor version defaults to "0".
		final String minorVersion = versionParts.length > 1 ? versionParts[1].substring(0, 1) : "0";

		// Both parts must be small: "4.3" gives 4 <= 4 and 3 < 4, so the device is legacy; "4.4"
		// fails the second test, and "10.0" fails the first.
		if (Integer.valueOf(majorVersion).intValue() <= 4
				&& Integer.valueOf(minorVersion).intValue() < 4) {
			isLegacyAndroid = true;
		}
		url = getIntent().getStringExtra("url");
		type = getIntent().getStringExtra("type");
		// Normalised to "" so later equals calls on type cannot fail on a missing extra.
		if (type == null) {
			type = "";
		}
		// When com.j.a.a.a.f.a returns true for the incoming url, the page falls back to
		// defaultUrl.
		if (com.j.a.a.a.f.a(this.url)) {
			this.url = defaultUrl;
		}
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (this.webView != null) {
			// The true argument also removes cached disk files, not only in-memory entries, before
			// the activity is torn down.
			this.webView.clearCache(true);
			this.webView.clearHistory();
		}
		super.onDestroy();
	}

	/**
	 * Callable from page script through the tikuWebview object, and only on API 17 and above,
	 * where that object is registered. It opens WebViewLibActivity with the link stored under
	 * "1001", or shows a network toast when no link has been stored.
	 */
	@SuppressLint("JavascriptInterface")
	@JavascriptInterface
	public void openCachedPage() {
		Intent intent = new Intent(this, WebViewLibActivity.class);
		String urlp = cacheStore.getString("1001", "");
		if (!urlp.equals("")) {
			intent.putExtra("url", urlp);
			intent.putExtra("title", "1");
			intent.putExtra("type", context.getString(AppResources.StringId.webPageTitle));
			WebViewLibActivity2.this.startActivity(intent);
		} else {
			ToastUtils.show(context, "请检查网络连接！");
		}
	}
	private void enableShareLog() {
		com.umeng.socialize.common.j.t = true;
		requestUserInfo();

	}

	/**
	 * 获取个人信息
	 */
	private void requestUserInfo() {
		// Uses the access token of the user held by the application object; the reply is handled
		// by UserInfoHandler, which is given this activity.
		UserApi.fetchUserInfo(AnchorApplication.getInstance().getUserInfo().getAccess_token(),
				new UserInfoHandler(this));
	}

	final void ignoreResult(Integer status, Long timeLeft) {
	}

	private void initViews() {
		this.titleView = (TextView) findViewById(AppResources.ViewId.webTitle);
		this.closeButton = (Button) findViewById(AppResources.ViewId.webClose);
		this.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebViewLibActivity2.this.onBackPressed();
			}
		});
		this.shareButton = (Button) findViewById(AppResources.ViewId.webShare);
		// The share button is hidden a few lines below, so the share popup is only reached through
		// views with the id that onClick checks.
		this.shareButton.setOnClickListener(this);
		this.webView = (ProgressWebView) findViewById(AppResources.ViewId.webView);
		this.loadingView = findViewById(AppResources.ViewId.loadingLayout);
		this.titleView.setText(context.getString(AppResources.StringId.webPageTitle));
		this.closeButton.setText("关闭");
		this.shareButton.setVisibility(View.GONE);
		// Runs last, after the loading view and buttons are found, because the web clients show
		// and hide loadingView and rebind closeButton.
		setupWebView();
	}

	/**
	 * 分享链接
	 */
	private String buildShareUrl() {
		String url_share = null;
		if (type != null
				&& (type.equals(getString(AppResources.StringId.typeCourseView)) || type
						.equals(getString(AppResources.StringId.typeCourseVideo)))) {
			url_share = this.url.substring(0, this.url.indexOf("token") + 6)
					+ this.url.substring(this.url.indexOf("?course_id"),
							this.url.length()) + "&t=1";
		} else {
			url_share = this.url + "&t=1";
		}
		return url_share;

	}

	private void setupWebView() {
		// Registers this activity as the page-visible object only on API 17 and above; older
		// devices get no tikuWebview bridge.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			this.webView.addJavascriptInterface(this, "tikuWebview");
		}
		// Settings and both clients are installed before the first load so that the first page
		// already gets them.
		configureWebSettings();
		this.webView.setWebViewClient(new PageClient());
		this.webView.setWebChromeClient(new ProgressChromeClient());
		// On legacy devices a "打卡" page goes to the system browser instead, and this web view
		// stays empty.
		if (this.type != null && this.type.equals("打卡") && this.isLegacyAndroid){
			//普通浏览器打开链接
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else {
			this.webView.loadUrl(url);
		}
	}

	/**
	 * Turns on JavaScript, zoom and app caching, and points the database and application caches at
	 * the same "webcache" folder under the app's files directory.
	 */
	private void configureWebSettings() {
		WebSettings settings = this.webView.getSettings();
		this.webView.requestFocusFromTouch();
		// 通用
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setSupportZoom(true);
		// Single-column layout is applied only on newer releases.
		if (!this.isLegacyAndroid) {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
		}
		
		settings.supportMultipleWindows();
		settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存
		settings.setAllowFileAccess(true);

		settings.setBuiltInZoomControls(true);// 设置支持缩放
		settings.setNeedInitialFocus(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		final String cacheDirPath = this.getFilesDir().getAbsolutePath()
				+ cacheDirName;
		Log.i(TAG, "cacheDirPath=" + cacheDirPath);
		settings.setDatabasePath(cacheDirPath); // 设置数据库缓存路径
		settings.setAppCachePath(cacheDirPath); // 设置 Application Caches 缓存目录
		settings.setAppCacheEnabled(true);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Logs a share event with the analytics agent before showing the share popup.
		if (id == AppResources.ViewId.webShareMenu) {
			TCAgent.onEvent(context, "android每日推送", "好文分享");
			showSharePopup(v);
		}
	}

	final void goBackOrFinish() {
		if (this.webView.canGoBack())
			this.webView.goBack();
		else
			this.finish();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// The back key closes the whole activity instead of stepping back through the web view's
		// history.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keycode, event);
	}

	private void showSharePopup(View v) {
		View view = LayoutInflater.from(context).inflate(
				AppResources.LayoutId.sharePopup, null);

		// A full-screen, focusable popup; each share option sends its platform code to
		// shareToPlatform and then dismisses the popup.
		final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, true);

		LinearLayout share_qq = (LinearLayout) view
				.findViewById(AppResources.ViewId.shareQq);
		LinearLayout share_weixin = (LinearLayout) view
				.findViewById(AppResources.ViewId.shareWeixin);
		LinearLayout share_weixin_pic = (LinearLayout) view
				.findViewById(AppResources.ViewId.shareWeixinCircle);
		Button quxiao = (Button) view.findViewById(AppResources.ViewId.shareCancel);
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		// 分享到qq
		share_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToPlatform(1);
				window.dismiss();
			}
		});
		// 分享到微信好友
		share_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToPlatform(2);
				window.dismiss();
				
			}
		});
		// 分享到朋友圈
		share_weixin_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToPlatform(4);
				window.dismiss();
			}
		});
		// 设置PopupWindow是可以点击的
		window.setTouchable(true);
		// Returning false lets every touch reach the popup's own views as usual.
		window.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		window.setBackgroundDrawable(null);

		window.showAtLocation(v, Gravity.CENTER, 0, 0);

	}

	/**
	 * One shared listener receives the result of every share started by this activity.
	 */
	private UMShareListener shareListener = new ShareResultListener(this);

	// platform 1 QQ 2 微信 3 微信 4 朋友圈
	@JavascriptInterface
	public void shareToPlatform(int platform) {
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
				DrawableRes.shareThumb);
		UMImage mvisitImage = new UMImage(this, bitmap);

		String title = "这个课程太棒啦，推荐给你一起学习~";
		String share_url = buildShareUrl();
		// 如果传过来的值是，文章，取传过来的标题库
		if (type != null && !type.equals("")) {
			// For the article type, the title comes from the "sharetitle" extra instead of the
			// fixed course title.
			if (type.equals(getString(AppResources.StringId.typeArticle))) {
				title = new StringBuilder(String.valueOf(getIntent().getStringExtra(
						"sharetitle"))).toString();
			}
		}
		if (platform == 1) {
			// 设置qq分享内容
			new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
					.setCallback(shareListener).withTitle(title)
					.withText("会答APP，会计神器，聪明的都在用！").withMedia(mvisitImage)
					.withTargetUrl(share_url).share();
		}
		if (platform == 2) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(shareListener).withTitle(title)
					.withText(title).withMedia(mvisitImage)
					.withTargetUrl(share_url).share();
		}
		if (platform == 4) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(shareListener).withText("会答APP，会计神器，聪明的都在用！")
					.withTitle(title).withMedia(mvisitImage)
					.withTargetUrl(share_url).share();
		}
		if (platform == 3) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(shareListener).withText("会答APP，会计神器，聪明的都在用！")
					.withTitle(title).withMedia(mvisitImage)
					.withTargetUrl(share_url).share();
		}

	}

	// 分享目标的名称
	enum ShareTarget {
		微信朋友圈, 微信, QQ, QQ空间

	}

	private Activity getActivity() {
		return this;
	}

	/**
	 * Keeps every navigation in this web view unless ActivityUtils.openOffSite handles the link,
	 * and tracks load state for the loading view and close button.
	 */
	class PageClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view,
				String url) {
			// 其他网站的链接交给浏览器打开，不带 tikuWebview
			if (ActivityUtils.openOffSite(WebViewLibActivity2.this, view, url)) {
				return true;
			}
			view.loadUrl(url);
			return true;
		}

		public void onPageStarted(WebView view, String url,
				Bitmap favicon) {
			WebViewLibActivity2.this.loadingView.setVisibility(View.VISIBLE);
		}

		public void onPageFinished(WebView view, String url) {
			String title = view.getTitle();
			WebViewLibActivity2.this.loadingView.setVisibility(View.GONE);
			// The first branch is taken only when the URL lacks "v=_a" and the button text is not
			// "关闭"; there, close always finishes the activity.
			if (!url.contains("v=_a")
					&& !WebViewLibActivity2.this.closeButton.getText().equals(
							"关闭")) {
				WebViewLibActivity2.this.closeButton
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if (WebViewLibActivity2.this.webView != null
										&& WebViewLibActivity2.this.webView
												.canGoBack())
									v.setVisibility(View.VISIBLE);
								WebViewLibActivity2.this.finish();
							}
						});
			}else{
				WebViewLibActivity2.this.closeButton
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								// After a load error, close finishes directly; otherwise it goes
								// through onBackPressed.
								if(WebViewLibActivity2.this.hasLoadError){
									//网页加载出错
									v.setVisibility(View.VISIBLE);
									WebViewLibActivity2.this.finish();
								}else{
									WebViewLibActivity2.this.onBackPressed();
								}
							}
						});
			}
		}

		public void onScaleChanged(WebView view, float oldScale,
				float newScale) {
		}

		public boolean shouldOverrideKeyEvent(WebView view,
				KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);

		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Hides the spinner as well, since onPageFinished may not clear it after a failure.
			WebViewLibActivity2.this.hasLoadError = true;
			WebViewLibActivity2.this.loadingView.setVisibility(View.GONE);
		}
	}

	class ProgressChromeClient extends WebChromeClient {
		ProgressChromeClient() {
		}

		public void onProgressChanged(WebView view,
				int newProgress) {
			// Forwards each progress value, from 0 to 100, to the ProgressWebView's own bar.
			WebViewLibActivity2.this.webView.updateProgress(newProgress);
		}
	}

	private void resetTimer() {
		// Cancels any earlier timer before replacing it, so two timers never run at once.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		this.timer = new Timer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Called by reflection, so a missing method throws an exception that is caught and
			// printed here, and the activity carries on.
			this.webView.getClass()
					.getMethod("onResume")
					.invoke(this.webView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			this.webView.getClass()
					.getMethod("onPause")
					.invoke(this.webView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
