/*
 * Shows an exam question bank inside a WebView, with a title-bar dropdown for switching between
 * banks. onCreate decides whether the old WebView layout applies and builds the views, which
 * immediately requests the bank list. A successful reply is kept in kaoshiData and opens the first
 * bank. Title clicks then offer the other banks, and onResume repeats the request when the
 * signed-in user's token has changed. Each page load rebuilds the WebView settings and clients
 * through openUrl, and TikuWebViewClient decides whether a tapped link opens another screen, goes
 * off-site or loads in place.
 */
package com.belvezo.answer.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.common.view.ProgressWebView;
import com.belvezo.answer.model.xutils3.bean.Kaoshi;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.activity.tiku.TiKuWebViewActivity;
import com.belvezo.answer.utils.ActivityUtils;
import com.belvezo.answer.utils.ApiClient;
import com.belvezo.answer.utils.ScreenUtils;
import com.belvezo.answer.utils.SharedPrefs;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.x;

/**
 * 考试题库页面，通过WebView加载题库
 */
@SuppressLint("JavascriptInterface")
public class KaoShiActivity extends FragmentActivity {
    /**
     * Set to this activity in onCreate; the WebView client uses it to start TiKuWebViewActivity.
     */
    Context context = null;
    /** 系统版本低于4.4时为true */
    private boolean legacyWebView = false;

    private static final String SHARE_PREFIX = "share_";
    /** 页面缓存 */
    private static final String CACHE_DIR = "/webcache";


    /** 当前URL */
    private String currentUrl;


    /**
     * Every bank page loads into this single view; openUrl reconfigures and reuses it rather than
     * creating a new one.
     */
    ProgressWebView webView;
    private View loadingView;
    TextView titleView;
    ImageView titleArrow;




    /**
     * Stays null until a reply with code "1" arrives. The title clicks, the popup and the
     * restricted-link check all test for null, so none of them act before the list has loaded.
     */
    Kaoshi kaoshiData;
    PopupWindow popupWindow;
    private RelativeLayout backButton;

    /**
     * Holds the token used for the last list request, which lets onResume tell whether a different
     * user has signed in since then.
     */
    private String accessToken;
    /**
     * Static and filled in onCreate; showPopup uses the width so the dropdown spans the whole
     * screen.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    SharedPrefs appHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoshi);
        context = this;
        // Opens the preference store that loadKaoshi wipes when the server reports code "1005".
        appHelper = new SharedPrefs(context, "setingInfo", Context.MODE_APPEND);
        // Runs xUtils view injection before initViews; this activity still looks up each view
        // itself.
        x.view().inject(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        String version = Build.VERSION.RELEASE;
        // 只解析“主版本.次版本”格式的版本号
        if (version.length() > 2 && version.charAt(1) == '.') {
            String version1 = version.substring(0, 1);
            String version2 = version.substring(2, 3);
            if (Integer.valueOf(version1) <= 4
                    && Integer.valueOf(version2) < 4) {
                // 4.4以下使用老版本的webView
                legacyWebView = true;
            }
        }
        // 初始化控件
        initViews();
        showLoadProgress(0);
    }
    /**
     * 从所有视图中提取View对象并设置监听器
     */
    private void initViews() {
        // The cast requires the layout's webview element to be a ProgressWebView, because
        // WebChromeProgressClient calls updateProgress on it.
        webView = (ProgressWebView) findViewById(R.id.webview);
        loadingView = findViewById(R.id.ll_loading);
        titleView = (TextView) findViewById(R.id.tv_common_bar_title_name);
        // The title text and the arrow next to it open the same dropdown. Both do nothing until
        // kaoshiData has loaded, because showPopup reads names out of it.
        titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (kaoshiData!=null) {
                    showPopup(v, LayoutInflater.from(KaoShiActivity.this).inflate(
                            R.layout.xlistview_kaoshilist_content, null,
                            false));
                }

            }
        });
        titleArrow = (ImageView) findViewById(R.id.iv_common_bar_title_name);
        titleArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (kaoshiData!=null) {
                    showPopup(v, LayoutInflater.from(KaoShiActivity.this).inflate(
                            R.layout.xlistview_kaoshilist_content, null,
                            false));
                }
            }
        });
        backButton = (RelativeLayout) findViewById(R.id.iv_mrjc_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // The request is sent last, after every view is in place, since its callback loads a URL
        // into webView.
        loadKaoshi();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 用户视图状态，用于检查并及时响应视图的变化
        // 如果用户更换了原有的状态，则重新加载数据
        if (accessToken==null||accessToken.equals("")||accessToken.equals(AnchorApplication.getInstance().getUserInfo().getAccess_token())) return;
        loadKaoshi();
    }
    /**
     * 加载考试列表
     */
    final void loadKaoshi() {
        // The token is recorded before the request goes out, so onResume compares against it even
        // if the reply never arrives.
        accessToken=AnchorApplication.getInstance().getUserInfo().getAccess_token();
        ApiClient.getKaoshiList(AnchorApplication.getInstance().getUserInfo().getAccess_token(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gsonh = new Gson();
                Kaoshi entity = gsonh.fromJson(result, Kaoshi.class);
                // Code "1" is taken as success. The first bank's page is opened at once, its URL
                // being the host URL followed directly by the entry's path, with no separator
                // added here.
                if (entity.getCode().equals("1")) {
                    kaoshiData = entity;
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(0).getUrl();
                    openUrl(currentUrl);
                } else  if(entity.getCode().equals("1005")) {//请重新登录
                    // The stored account, password, session and profile fields are all blanked and
                    // committed together. The application's user info is then set to null, which
                    // signs the user out locally.
                    if( null != appHelper){
                        appHelper.setAccount("");
                        appHelper.setPassword("");
                        appHelper.setSessionId("");
                        appHelper.setSex("");
                        appHelper.setEduChannel("");
                        appHelper.setEduWeek("");
                        appHelper.setEduYear("");
                        appHelper.setEduRegTime("");
                        appHelper.setFaceUrl("");
                        appHelper.setUsername("");
                        appHelper.setSignature("");
                        appHelper.setEmailAddress("");
                        appHelper.setEduClassName("");
                        appHelper.setEduClassId("");
                        appHelper.commit();
                    }
                    AnchorApplication.getInstance().setUserInfo(null);
                }
            }

            // Network errors, cancellations and any other reply codes leave the page and
            // kaoshiData as they were.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });
    }
    /***************************************************************************************
     * WebView相关设置
     *********************************************************************************************/

    /**
     * 加载页面
     */
    private void openUrl(String url) {
        // Every bank switch goes through here, so currentUrl always holds the most recently
        // requested bank page and not pages reached by links inside it.
        currentUrl = url;
        initWebView();
    }

    /*************************************************************
     * 页面加载设置
     ************************************************************/
    private void initWebView() {
        // 设置交互模
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // This activity is exposed to page scripts under the name tikuWebview only on API 17
            // and above, where only methods marked @JavascriptInterface can be reached. On older
            // versions no bridge is added.
            webView.addJavascriptInterface(this, "tikuWebview");
        }

        // 配置WebSettings 进行优化
        configureWebSettings();

        // 载入页面

        webView.setWebViewClient(new TikuWebViewClient());
        webView.setWebChromeClient(new WebChromeProgressClient());
        webView.loadUrl(currentUrl);

    }

    @JavascriptInterface
    public void showLoadProgress(int newProgress) {
    }
    class WebChromeProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Passes the loading percentage, 0 to 100, on to the custom view's own progress
            // display.
            webView.updateProgress(newProgress);
        }
    }
    /**
     * 展示PopupWindow popupWindow
     */
    private void showPopup(View parent, View layout) {
        // The arrow switches to the down image while the dropdown is open. The dismiss listener
        // below switches it back, whether the window closes through a selection or in any other
        // way.
        titleArrow.setImageResource(R.drawable.head_downarrow_xz);
        // A new window and a freshly inflated layout are created on every open, so listeners never
        // pile up on views that are reused.
        popupWindow = new PopupWindow();
        popupWindow.setContentView(layout);

        TextView kjzItem=(TextView)layout.findViewById(R.id.tv_fl_kjz);
        TextView cjzcItem=(TextView)layout.findViewById(R.id.tv_fl_cjzc);
        TextView zjzcItem=(TextView)layout.findViewById(R.id.tv_fl_zjzc);
        TextView cjscszItem=(TextView)layout.findViewById(R.id.tv_fl_cjscsz);
        TextView zjscszItem=(TextView)layout.findViewById(R.id.tv_fl_zjscsz);
        TextView gjscszItem=(TextView)layout.findViewById(R.id.tv_fl_gjscsz);
        TextView zckjsItem=(TextView)layout.findViewById(R.id.tv_fl_zckjs);

        TextView xijybkItem=(TextView)layout.findViewById(R.id.tv_fl_xijybk);
        TextView xljyzkItem=(TextView)layout.findViewById(R.id.tv_fl_xljyzk);
        TextView kjcyzgzItem=(TextView)layout.findViewById(R.id.tv_fl_kjcyzgz);
        TextView kjscItem=(TextView)layout.findViewById(R.id.tv_fl_kjsc);
        TextView kjsgqnscbItem=(TextView)layout.findViewById(R.id.tv_fl_kjsgqnscb);
        // The dropdown has twelve fixed entries mapped to list positions 0 to 11 in order. The
        // bank list must therefore hold at least twelve items, or get(index) throws before the
        // window is shown.
        if(kaoshiData!=null) {
            kjzItem.setText(kaoshiData.getData().getTikuList().get(0).getName());
            cjzcItem.setText(kaoshiData.getData().getTikuList().get(1).getName());
            zjzcItem.setText(kaoshiData.getData().getTikuList().get(2).getName());
            cjscszItem.setText(kaoshiData.getData().getTikuList().get(3).getName());
            zjscszItem.setText(kaoshiData.getData().getTikuList().get(4).getName());
            gjscszItem.setText(kaoshiData.getData().getTikuList().get(5).getName());
            zckjsItem.setText(kaoshiData.getData().getTikuList().get(6).getName());

            xijybkItem.setText(kaoshiData.getData().getTikuList().get(7).getName());
            xljyzkItem.setText(kaoshiData.getData().getTikuList().get(8).getName());
            kjcyzgzItem.setText(kaoshiData.getData().getTikuList().get(9).getName());
            kjscItem.setText(kaoshiData.getData().getTikuList().get(10).getName());
            kjsgqnscbItem.setText(kaoshiData.getData().getTikuList().get(11).getName());

            // Each entry builds its URL the same way loadKaoshi does, from the host URL plus that
            // entry's path, then loads it and closes the dropdown.
            kjzItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(0).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            cjzcItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(1).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            zjzcItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(2).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            cjscszItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(3).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            zjscszItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(4).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            gjscszItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(5).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            zckjsItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(6).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });

            xijybkItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(7).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            xljyzkItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(8).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            kjcyzgzItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(9).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            kjscItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(10).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
            kjsgqnscbItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currentUrl = kaoshiData.getData().getHostUrl() + kaoshiData.getData().getTikuList().get(11).getUrl();
                    openUrl(currentUrl);
                    dismissPopup();
                }
            });
        }

        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The literal is octal zero, so the background is fully transparent. A background drawable
        // is set so the window can handle closing itself.
        ColorDrawable dw = new ColorDrawable(0000000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        // A focusable window takes key events, so the back key closes the dropdown before it
        // reaches the activity.
        popupWindow.setFocusable(true);

        // The dropdown is anchored below whichever view was tapped, either the title text or the
        // arrow.
        popupWindow.showAsDropDown(parent);
        popupWindow.update();
        //设置监听window消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleArrow.setImageResource(R.drawable.head_uparrow_xz);
            }
        });
    }
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Gives the WebView focus so that form fields in the page can receive input.
        webView.requestFocusFromTouch();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        // On versions below 4.4 the single-column layout algorithm is skipped and the default
        // layout is kept.
        if (!legacyWebView) {
            webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        }
        // This call only reports whether multiple windows are supported and changes no setting.
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持加载图片
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 缓存优化
        String cacheDirPath = getFilesDir().getAbsolutePath() + CACHE_DIR;
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);

    }


    /**
     * WebView客户端：受限题库链接在新页面打开，其余链接在当前WebView中加载
     */
    class TikuWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Logs every navigated URL at error level under the tag "ktkt".
            Log.e("ktkt",url);
            if(kaoshiData!=null) {
                // A link is restricted when it contains any entry of the limit list as a
                // substring, for example a list entry "x.aspx" matches ".../x.aspx?id=3".
                // Restricted links open in TiKuWebViewActivity with the URL passed as the "url"
                // extra, and the current page stays where it is.
                for (String item : kaoshiData.getData().getTikuLimitList()) {

                    if(url.indexOf(item)>-1){
                        Intent intent = new Intent(context, TiKuWebViewActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        return true;
                    }
                }
            }
            // 其他网站的链接交给浏览器打开，不带 tikuWebview
            if (ActivityUtils.openOffSite(KaoShiActivity.this, view, url)) {
                return true;
            }
            // Any remaining link loads in this same view. Returning true in every branch means the
            // WebView never follows a link by itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        // 页面加载完成时调用
        @Override
        public void onPageFinished(WebView view, String url) {

            String title = view.getTitle();
            // The back button is shown on pages whose URL contains "evaluate.aspx" and hidden on
            // those containing "catalog.aspx". On any other page it keeps whatever visibility it
            // had before.
            if (url.indexOf("evaluate.aspx") > -1) {

                backButton.setVisibility(View.VISIBLE);

            } else if (url.indexOf("catalog.aspx") > -1) {
                backButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale){}

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }
    private void goBackOrExit() {
        // Steps back through the WebView's own history first, and closes the activity only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // 关闭页面
            finish();
        }
    }
    /**
     * 关闭popupWindow
     */
    final void dismissPopup() {
        // Needs showPopup to have run first. It is only called from the dropdown entries, and by
        // then popupWindow has been assigned.
        popupWindow.dismiss();
    }




}
