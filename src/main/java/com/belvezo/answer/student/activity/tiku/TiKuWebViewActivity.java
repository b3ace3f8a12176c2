/*
 * Shows a question-bank web page from the "url" intent extra in a ProgressWebView and ties it to
 * native sharing, asking and exit flows. The page calls back through the tikuWebview script
 * interface (qq, toHome, toAsk), while TKWebViewClient and TKWebChromeClient drive the loading,
 * error and title views. Sharing runs in order: a btn_share tap captures the page, UploadPic sends
 * it, mHandler reads the reply, saveSharePic gets share_id, then showPopupWindows offers targets
 * that call qq. The loadEE, pdSaveSharePic and share_id fields carry state between these
 * callbacks.
 */
package com.belvezo.answer.student.activity.tiku;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.j.a.a.a.f;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.common.view.ProgressWebView;
import com.belvezo.answer.model.type.TopicChannelType;
import com.belvezo.answer.service.UploadTask;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.utils.ActivityUtils;
import com.belvezo.answer.utils.DrawableRes;
import com.belvezo.answer.utils.FileMd5;
import com.belvezo.answer.utils.FileUtils;
import com.belvezo.answer.utils.ImageUtils;
import com.belvezo.answer.utils.JsonParser;
import com.belvezo.answer.utils.ResponseChecker;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.answer.utils.ToastUtils;
import com.belvezo.answer.utils.UserApi;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/** 题库
 */

@SuppressLint("JavascriptInterface")
public class TiKuWebViewActivity extends BaseActivity implements OnClickListener {


	private View top_bar;
	private TextView top_bar_title;
	private View back_btn;
	Button btn_share;
	Context mContext = null;
	private String webViewUrl;
	private static final String TAG = TiKuWebViewActivity.class.getSimpleName();
	/**
	 * Prefix for captured page images; a random UUID is appended on each capture, so every tap
	 * writes a new file name.
	 */
	private static final String SHARE_PIC_NAME = "share_";
	ProgressWebView webView;
	private static final String APP_CACAHE_DIRNAME = "/webcache";
	// 页面加载错误
	private View loaderr;
	private TextView tv_webloaderr2;
	View ll_loading;
	/**
	 * True when the release string parses as an x.y version below 4.4; it keeps initWebViewSetting
	 * from choosing the single-column layout.
	 */
	private boolean pdBanBen = false;
	/**
	 * Set by onReceivedError and cleared by the retry task; while it is true, onPageFinished
	 * leaves the error view up instead of showing the page.
	 */
	boolean loadEE = false;
	/**
	 * Holds at most one retry timer, because createTimer cancels the old one before making a new
	 * one.
	 */
	Timer timer;
	SharedPrefs sp;
	/**
	 * Gate for the share upload: cleared before UploadPic starts, and set back to true by the
	 * failure branch in mHandler, by onFailure, and by onSuccess when ResponseChecker does not
	 * return 1.
	 */
	boolean pdSaveSharePic = true;
	/**
	 * Id returned by the save call in saveSharePic and appended to the share link in qq.
	 */
	String share_id;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tikuwebview);

		//判断系统版本是否低于4.4
		String systemVersion = Build.VERSION.RELEASE;
		// 只解析"x.y"格式的版本号，两位主版本号（如"10"）不会低于4.4
		if (systemVersion != null && systemVersion.length() > 2 && systemVersion.charAt(1) == '.'
				&& Character.isDigit(systemVersion.charAt(0)) && Character.isDigit(systemVersion.charAt(2))) {
			// For "4.3.1", svf is "4" and svl is "3", so 4 <= 4 and 3 < 4 set pdBanBen; "4.4"
			// gives 4 and 4 and leaves it false.
			String svf = systemVersion.substring(0, 1);
			String svl = systemVersion.substring(2, 3);
			if(Integer.valueOf(svf) <= 4&&Integer.valueOf(svl)<4){
				pdBanBen = true;
			}
		}
		mContext = this;
		// Must be read before initView, because initView ends in initWeb, which loads this
		// address.
		webViewUrl = getIntent().getStringExtra("url");
		initView();
		// Stores "tiku" as true in the setingInfo prefs while this activity exists; onDestroy
		// stores false, and commit is called after each put.
		sp = new SharedPrefs(AnchorApplication.getInstance().getBaseContext(), "setingInfo", Context.MODE_APPEND);
		sp.put("tiku", true);
		sp.commit();
	}

	@Override
	protected void onDestroy() {
		sp.put("tiku", false);
		sp.commit();
		super.onDestroy();
	}

	private void initView() {


		top_bar = findViewById(R.id.top_bar);
		top_bar_title = (TextView) top_bar
				.findViewById(R.id.tv_common_bar_title_name);
		top_bar_title.setVisibility(View.VISIBLE);
		back_btn = top_bar.findViewById(R.id.tv_left);
		back_btn.setOnClickListener(this);
		btn_share = (Button) top_bar.findViewById(R.id.btn_share);
		btn_share.setOnClickListener(this);


		webView = (ProgressWebView) findViewById(R.id.webview);
		ll_loading = (View) findViewById(R.id.ll_loading);
		loaderr = (View) findViewById(R.id.loaderr);
		tv_webloaderr2= (TextView) loaderr.findViewById(R.id.tv_webloaderr2);
		// Retry on the error view: shows the spinner and schedules a reload 50 ms later on a fresh
		// timer.
		tv_webloaderr2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_loading.setVisibility(View.VISIBLE);
				createTimer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// This task runs on the timer thread, so only the flag is changed here and
						// the reload is posted to the UI thread, where WebView calls belong.
						loadEE = false;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								webView.reload();
							}
						});
					}
				}, 50);
			}
		});
		initWeb();

	}


	/**
	 * Cancelling the old timer drops any retry still pending, so repeated taps on the retry text
	 * leave only the latest reload scheduled.
	 */
	final void createTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
	}

	private void initShare() {

	}

	/**
	 * 显示分享
	 *
	 * @param v
	 */
	final void showPopupWindows(View v) {
		// 获取自定义布局文件pop_shares的视图
		final View popView = LayoutInflater.from(mContext).inflate(
				R.layout.pop_shares, null);
		// 创建PopupWindow实例,宽度和高度都是LayoutParams.MATCH_PARENT
		final PopupWindow window = new PopupWindow(popView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		// The popup fills the parent and is created focusable by its last constructor argument, so
		// it takes input until it is dismissed.
		LinearLayout wx = (LinearLayout) popView.findViewById(R.id.wx);
		LinearLayout wxc = (LinearLayout) popView.findViewById(R.id.wxc);
		LinearLayout Qq = (LinearLayout) popView.findViewById(R.id.Qq);
		Button selectPicFromLocal = (Button) popView
				.findViewById(R.id.cancel);
		// 设置按钮的点击事件
		selectPicFromLocal.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				window.dismiss();
			}
		});
		// Each target checks login before sharing and dismisses the popup either way; wx passes 3,
		// wxc passes 4 and Qq passes 1 to qq.
		wx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(AnchorApplication.getInstance().isLogin()){
					qq(3);
				}else{
					ToastUtils.show(mContext, "请先登录!");
				}

				window.dismiss();
			}
		});

		wxc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if(AnchorApplication.getInstance().isLogin()){
					qq(4);
				}else{
					ToastUtils.show(mContext, "请先登录!");
				}

				window.dismiss();
			}
		});

		Qq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {


				if(AnchorApplication.getInstance().isLogin()){
					qq(1);
				}else{
					ToastUtils.show(mContext, "请先登录!");
				}

				window.dismiss();
			}
		});

		window.setTouchable(true);

		window.setTouchInterceptor(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				Log.i("popTouch", "onTouch : ");

				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});

		window.setBackgroundDrawable(null);

		window.showAtLocation(v, Gravity.CENTER, 0, 0);

	}

	/**
	 * Toasts the outcome of each share, and a cancelled share shows nothing. One platform, matched
	 * by its enum name, gets a "saved" toast instead of a "shared" one.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {

			if (platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(TiKuWebViewActivity.this, platform + " 收藏成功啦",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(TiKuWebViewActivity.this, platform + " 分享成功啦",
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(TiKuWebViewActivity.this, platform + " 分享失败啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};

	/**
	 * 一键分享
	 * @param typeI 1.QQ 2.微信  3.朋友 4.朋友圈
     */
	@JavascriptInterface
	public void qq(int typeI) {

		// By typeI, 1 uses SHARE_MEDIA.QQ, 2 and 3 both use SHARE_MEDIA.WEIXIN with different
		// text, and 4 uses SHARE_MEDIA.WEIXIN_CIRCLE; any other value builds the image and link
		// but shares nothing.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				DrawableRes.shareIcon);
		UMImage image = new UMImage(this,bitmap);
		// share_id is concatenated as it is, so if no save has stored it yet, the query ends in
		// the text null.
		String shareUrl="http://api.quiz-app.example/html/share.html?share_id="+share_id;

		if (typeI == 1) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
					.setCallback(umShareListener)
					.withTitle("在这注册会答，领100元代金券!！")
					.withText("会答，“会计问题真人抢答”APP，千万导师即时为您解决学习、工作难题。即刻加入会答，送您1年免费使用权，让您每天进步一点点！")
					.withMedia(image)
					.withTargetUrl(shareUrl)
					.share();
		}
		if (typeI == 2) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(umShareListener)
					.withTitle("在这注册会答，领100元代金券!！")
					.withText("在这注册会答，领100元代金券!！")
					.withMedia(image)
					.withTargetUrl(shareUrl)
					.share();
		}

		if (typeI == 4) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(umShareListener)
					.withText("会答，“会计问题真人抢答”APP，千万导师即时为您解决学习、工作难题。即刻加入会答，送您1年免费使用权，让您每天进步一点点！")
					.withTitle("在这注册会答，领100元代金券!！")
					.withMedia(image)
					.withTargetUrl(shareUrl)
					.share();
		}

		if (typeI == 3) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(umShareListener)
					.withText("会答，“会计问题真人抢答”APP，千万导师即时为您解决学习、工作难题。即刻加入会答，送您1年免费使用权，让您每天进步一点点！")
					.withTitle("在这注册会答，领100元代金券!！")
					.withMedia(image)
					.withTargetUrl(shareUrl)
					.share();
		}

	}

	private Activity getActivity() {
		return this;
	}

	private void initWeb() {
		// The interface object is registered only from API 17 up, so on older devices the page
		// cannot reach qq, toHome or toAsk. Settings and clients are set before loadUrl so the
		// first load uses them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(this,"tikuWebview");
		}
		initWebViewSetting();
		webView.setWebViewClient(new TKWebViewClient());
		webView.setWebChromeClient(new TKWebChromeClient());
		webView.loadUrl(webViewUrl);

	}

	private void initWebViewSetting() {

		WebSettings setting = webView.getSettings();
		webView.requestFocusFromTouch();
		setting.setJavaScriptEnabled(true);
		setting.setUseWideViewPort(false);
		setting.setSupportZoom(true);//支持放大缩小

		if (!pdBanBen) {
			setting.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		}

		setting.supportMultipleWindows();
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 是否可以访问本地文件
		setting.setAllowFileAccess(true);
		setting.setNeedInitialFocus(true);
		setting.setBuiltInZoomControls(true);
		// 是否允许加载js文件自行打开窗口
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setLoadWithOverviewMode(true);
		setting.setLoadsImagesAutomatically(true);

		// The database and app cache share one directory under the app's private files dir, for
		// example <filesDir>/webcache.
		String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
		Log.i(TAG, "cacheDirPath=" + cacheDirPath);
		//setting cache dir
		setting.setDatabasePath(cacheDirPath);
		setting.setAppCachePath(cacheDirPath);
		//setting cache data can be used
		setting.setAppCacheEnabled(true);

	}

	class TKWebViewClient extends WebViewClient {
		public TKWebViewClient() {

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links that ActivityUtils.openOffSite does not take are loaded in this same WebView.
			// Returning true in both cases stops the WebView's default handling of the URL.
			Log.e("ktkt", url);
			// 其他网站的链接交给浏览器打开，不带 tikuWebview
			if (ActivityUtils.openOffSite(TiKuWebViewActivity.this, view, url)) {
				return true;
			}
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
			ll_loading.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The share button is shown only while the finished URL contains topic.aspx.
			if (url.indexOf("topic.aspx")>-1) {
				btn_share.setVisibility(View.VISIBLE);
			}else{
				btn_share.setVisibility(View.GONE);
			}
			String title = view.getTitle();
			if (title==null) {
				title = "";
			}
			// The page is shown and titled only when no error was flagged for this load and the
			// title has no slash; otherwise the current view state stays. The spinner is hidden in
			// every case.
			if (!loadEE&&!title.contains("/")) {
				showTitle(title);
				webView.setVisibility(View.VISIBLE);
				loaderr.setVisibility(View.GONE);
			}
			ll_loading.setVisibility(View.GONE);
		}

		@Override
		public void onScaleChanged(WebView arg0, float arg1, float arg2) {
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
			// Setting the flag here keeps a later onPageFinished from showing the page again,
			// until the retry task clears it.
			loadEE = true;
			ll_loading.setVisibility(View.GONE);
			loaderr.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}

	}

	class TKWebChromeClient extends WebChromeClient {
		public TKWebChromeClient() {
			super();
		}


		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress values go straight to the ProgressWebView's own bar.
			webView.updateProgress(newProgress);
		}

	}

	/**
	 * 界面上加标题
	 * **/
	private void showTitle(final String title) {
		// 如果title为空、包含网址或者codealipay.aspx，则不加title

		if ((f.a(title))
				|| title.indexOf("http") != -1
				|| title.indexOf("codealipay.aspx") != -1) {
			top_bar_title.setText("");
		} else {
			top_bar_title.setText(title);
		}
	}

	private void shareButton(final String title) {
		btn_share.setVisibility(View.VISIBLE);
	}

	@SuppressLint("JavascriptInterface")
	private void showShareBtn() {

		btn_share.setVisibility(View.VISIBLE);
	}

	private void hideShareBtn() {

		btn_share.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Back goes through mFinish. Share captures the page on every tap but starts an upload
		// only while pdSaveSharePic is true, so a tap during an upload still writes a file but
		// sends nothing.
		int res_id = v.getId();
		switch(res_id) {
			case R.id.tv_left:
				mFinish();
				break;
			case R.id.btn_share:
				try {
					File file = ImageUtils.saveBitmap(SHARE_PIC_NAME
							+ UUID.randomUUID().toString(),
							ImageUtils.captureWebView(webView));
					if (pdSaveSharePic) {
						pdSaveSharePic = false;
						UploadPic(file.getAbsolutePath());
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
		}
	}

	private void mFinish() {
		// On a topic.aspx page, leaving needs confirmation through outAlertDialog(1); any other
		// page finishes at once.
		String url = webView.getUrl();
		if (!f.a(url)
				&& url.indexOf("topic.aspx") > -1) {
			outAlertDialog(1);
		} else {
			finish();
		}
	}

	/**
	 * type picks the confirm action: 1 finishes the activity, 2 steps the WebView back, and any
	 * other value only closes the dialog.
	 */
	private void outAlertDialog(final int type) {
		final AlertDialog dialog = new AlertDialog.Builder(mContext)
				.create();
		// show runs before setContentView so the dialog window exists when its content is
		// replaced; the views are then looked up in that custom layout.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.fragment_com_dialog);
		TextView tv_tip_title = (TextView) window
				.findViewById(R.id.tv_tip_title);
		tv_tip_title.setText("是否确认退出做题？");
		TextView  tv_confirm= (TextView) window
				.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type==1){
					finish();
				}else if(type==2){
					webView.goBack();
				}
				dialog.dismiss();
			}
		});
		TextView  tv_cancel= (TextView) window
				.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	private void topBack() {
		if (webView.canGoBack()) {
			webView.goBack();

		} else {
			finish();
		}
	}




	/**
	 * 上传图片
	 *
	 * @param filePath
	 */
	private void UploadPic(String filePath) {

		// Builds a one-file upload. The file's MD5 is written with a trailing comma and the last
		// character is then cut, so "abc," is sent as "abc" under sbFileMD5s. If getMd5 throws,
		// the exception is printed and the upload still goes ahead.
		ArrayList<File> files = new ArrayList<File>();


		StringBuffer sbFileMD5s = new StringBuffer();
		File file = FileUtils.getFile(filePath);
		files.add(file);
		try {
			sbFileMD5s.append(FileMd5.getMd5(file) + ",");
		} catch (IOException e) {
			e.printStackTrace();
		}

		Map<String, String> params = new HashMap();
		params.put("method", "upload");
		String sbFileMD5s_temp = sbFileMD5s.toString();
		params.put("sbFileMD5s",
				!f.a(sbFileMD5s_temp) ? sbFileMD5s_temp
						.substring(0, sbFileMD5s_temp.length() - 1)
						: sbFileMD5s_temp);
		// The reply comes back through mHandler, which UploadTask receives here; the Bundle goes
		// along empty.
		UploadTask task = new UploadTask(mHandler);
		Bundle bundle = new Bundle();
		task.upload(
				"http://file.quiz-app.example/upload/upload_v150/",
				params, files, bundle);
	}

	/**
	 * Created with no looper argument during field setup on the main thread, so its messages are
	 * handled there and can safely toast and open the popup chain.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String httpData;
			Map<?, ?> jsj;
			switch (msg.what) {

				// 图片上传返回结果
				case 291:
					httpData = msg.getData().getString("data");

					jsj = JsonParser.toMap(httpData);
					String code = jsj.get("code").toString();
					// The code is compared as text, and both "1" and "1.0" count as success, which
					// covers a code parsed as a floating number. The data value is parsed again as
					// its own map to read absolute_url, and its raw text goes on as pic_info.
					if ("1.0".equals(code) || "1".equals(code)) {
						String ret = jsj.get("data").toString();
						jsj = JsonParser.toMap(ret);
						String accessToken = AnchorApplication
								.getInstance().getUserInfo().getAccess_token();
						String url = jsj.get("absolute_url").toString();
						saveSharePic(accessToken, url, ret);
					} else {
						pdSaveSharePic = true;
						Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_LONG)
								.show();
					}
					break;
				default:
					break;
			}

			super.handleMessage(msg);
		}

	};

	/**
	 * 保存分享图片到服务器
	 *
	 * @param accessToken
	 * @param url
	 * @param pic_info
	 */
	final void saveSharePic(final String accessToken,
							final String url,final String pic_info) {

		// The popup opens, anchored on btn_share, only when ResponseChecker does not return 1 and
		// the reply's JSON code is 1; that path also stores share_id. A JSON error is printed and
		// leaves the popup closed.
		UserApi.saveSharePic(accessToken, url,pic_info,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						pdSaveSharePic = true;
						Toast.makeText(mContext, "图片上传失败!", Toast.LENGTH_LONG).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						int statusCode = ResponseChecker.check(arg0.result.toString(), mContext);
						if (statusCode != 1) {
							try {
								pdSaveSharePic = true;
								JSONObject jo = new JSONObject(arg0.result);
								int code = jo.getInt("code");
								if (code == 1) {
									share_id = jo.getString("data");
									showPopupWindows(btn_share);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on topic.aspx asks before stepping back through outAlertDialog(2), back on
		// report.aspx closes the screen without walking history, other back presses walk WebView
		// history when possible, and everything else goes to the base class. Keys handled here
		// return true.
		String url = webView.getUrl();
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && !f.a(url)
				&& url.indexOf("topic.aspx") > -1) {
			outAlertDialog(2);
		}else if(keyCode == KeyEvent.KEYCODE_BACK && !f.a(url)
				&& url.indexOf("report.aspx") > -1){
			finish();
		}else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	@SuppressLint("JavascriptInterface")
	@JavascriptInterface
	public void toHome() {
		// Lets the page close the screen directly, without the topic.aspx confirmation that back
		// presses get.
		finish();
	}
	@SuppressLint("JavascriptInterface")
	@JavascriptInterface
	public void toAsk(final String id,final String title,final String chapterName,final String kindName,final String difficulty,final String birdFormat) {
		// the page calls on its script thread; the page's picture is taken on the UI thread
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				topicInput(id,title,chapterName,kindName,difficulty,birdFormat);
			}
		});
	}

	/**
	 * Captures the current page to a file and opens TopicInputActivity with it and the page's
	 * fields. Arguments map by position from toAsk, so chapterName fills tk_com_id, kindName fills
	 * tk_kind_id, difficulty fills tk_chapter_id and birdFormat fills tk_remark. If saving the
	 * capture throws IOException, nothing is opened.
	 */
	private void topicInput(String tk_id,String tk_content,String tk_com_id,String tk_kind_id,String tk_chapter_id,String tk_remark) {
		try {
			File file = ImageUtils.saveBitmap(SHARE_PIC_NAME
					+ UUID.randomUUID().toString(),
					ImageUtils.captureWebView(webView));
			Intent intent = new Intent(mContext, TopicInputActivity.class);

			Bundle bundle = new Bundle();
			bundle.putInt("showtype", 0);
			// channel_type travels as an enum ordinal, so reordering TopicChannelType changes the
			// number the receiving screen sees.
			bundle.putInt("channel_type", TopicChannelType.题库.ordinal());
			bundle.putString("tk_content", tk_content);
			bundle.putString("tk_pic", file.getAbsolutePath());
			bundle.putString("tk_id", tk_id);
			bundle.putString("tk_com_id",tk_com_id);
			bundle.putString("tk_kind_id", tk_kind_id);
			bundle.putString("tk_chapter_id", tk_chapter_id);
			bundle.putString("tk_remark", tk_remark);
			bundle.putLong("tk_timestamp", System.currentTimeMillis());
			intent.putExtras(bundle);
			mContext.startActivity(intent);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
