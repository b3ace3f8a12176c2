/*
 * Shows a web page in a WebView and links page scripts to native screens. processLogic reads the
 * start URL and optional share data from the launching Intent, and processH5 registers the script
 * bridge. Page load callbacks then drive the title, the error view and a right-hand top bar button
 * chosen by URL marker. Page scripts call JavaScriptinterface methods, which store share and video
 * fields on the activity and start live, playback, video and consultation screens. The presenter
 * supplies network state, version code, login and stored H5 records by id. The intent, script
 * calls and share() all read and write the share fields, and the last write wins.
 */
package com.belvezo.answer.student.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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
import com.belvezo.answer.student.base.AutoBaseWebViewActivity;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.liveplay.LivePlayActivity;
import com.belvezo.answer.student.ui.playback.PlayBackActivity;
import com.belvezo.answer.student.ui.webview.zixun.WebViewZiXunActivity;
import com.belvezo.answer.student.ui.weike.CcVidioAvtivity;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.utils.ActivityUtils;

public class WebViewLibActivity extends AutoBaseWebViewActivity<WebViewLibPresenter> implements WebViewLibContract.View {
    /**
     * Kept on the activity so the graph that owns the cached presenter lasts as long as the
     * screen.
     */
    private WebViewLibComponent webViewLibComponent;

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;
    @BindView(R.id.top_bar_rv_share)
    RelativeLayout top_bar_rv_share;
    @BindView(R.id.webview_lib_bar)
    RelativeLayout webview_lib_bar;
    @BindView(R.id.error_or_null)
    View error_or_null;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    /**
     * Video fields are written by playRecordVideo and read later by the dialog's confirm listener,
     * so the dialog always launches the last requested video.
     */
    private String cid;
    private String cpid;
    private String dml;
    private String istry;
    private String videoId;
    private String videoName;
    private String quUrl;
    private String memberid;
    /**
     * 分享相关数据
     */
    private String sharePath;
    private String shareTitle;
    private String shareText;
    private String sharePic;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview_lib);
    }

    @OnClick(R.id.bt_error_go)
    public void errorGO() {
        // Reloading starts a new load, and loadStarted hides the error view again.
        mWebView.reload();
    }

    @OnClick(R.id.top_bar_rv_share)
    public void share() {
        // The fallbacks are written back into the fields, so later toLive intents carry the page
        // URL and title too.
        if (StringUtils.isEmpty(sharePath)) {
            sharePath = mWebView.getUrl();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = mWebView.getTitle();
        }
        shareDialog.show(sharePath, shareTitle, shareText, sharePic);
    }

    @Override
    protected void processView() {
        // The dialog is built once. Its confirm handler reads the video fields when clicked, not
        // when built, so it uses whatever playRecordVideo stored last.
        sampleDialog = new SampleDialog(mContext,
                getString(R.string.notwifi),
                getString(R.string.againplay),
                getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
                Intent intent = new Intent(mContext, CcVidioAvtivity.class);
                intent.putExtra("quUrl", quUrl);
                intent.putExtra("memberid", memberid);
                intent.putExtra("cid", cid);
                intent.putExtra("cpid", cpid);
                intent.putExtra("dml", dml);
                intent.putExtra("istry", istry);
                intent.putExtra("videoId", videoId);
                intent.putExtra("videoName", videoName);
                // True marks that the user confirmed through this dialog. The direct path in
                // playRecordVideo sends false.
                intent.putExtra("AgreeUseShuJu", true);
                mContext.startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        });
        bt_error_go.setText(getString(R.string.error_net_refurbish));
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processLogic() {
        // Without the flag the share button keeps its layout visibility until a script calls
        // showBtn or getShareConfig.
        final boolean webviewShare = getIntent().getBooleanExtra("webview_share", false);
        if (webviewShare) {
            top_bar_rv_share.setVisibility(View.VISIBLE);
            sharePath = getIntent().getStringExtra("webview_share_path");
            shareTitle = getIntent().getStringExtra("webview_share_title");
            shareText = getIntent().getStringExtra("webview_share_text");
            sharePic = getIntent().getStringExtra("webview_share_pic");
        }
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void processH5() {
        // Three separate bridge instances expose the same methods, so pages using any of these
        // names reach the same handlers.
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "tikuWebview");
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "schoolWebview");
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "webview");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A null URL means no page has been loaded, so there is nothing to reload.
        if (mWebView.getUrl() != null)
            mWebView.reload();
    }

    /**
     * 加载网页
     *
     * @param request
     */
    @Override
    protected void loadGo(String request) {
        // 其他网站的链接交给浏览器打开，不带 JavaScriptinterface
        if (ActivityUtils.openOffSite(this, mWebView, request)) {
            // When openOffSite handles the link, the WebView must not also load it.
            return;
        }
        mWebView.loadUrl(request);
    }

    @Override
    protected void loadStarted(String url, Bitmap favicon) {
        // Every page start hides the error view and resets the right button. The empty listener
        // replaces any earlier one, so a button bound on a previous page cannot load its record on
        // an unrelated page.
        error_or_null.setVisibility(View.GONE);
        top_bar_tv_right.setVisibility(View.GONE);
        top_bar_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setTitle("");
        // Markers are checked in this order and the first match wins. Each one selects its own
        // H5DB id; for example, a URL containing x-sc-apply-fk binds the button to record 1011.
        if (url.contains("x-sc-apply-qj")) {
            top_bar_tv_right.setVisibility(View.VISIBLE);
            H5DB h5DB = mPresenter.getH5DB(1009L);
            setJiLu(h5DB);
        } else if (url.contains("x-sc-apply-xx")) {
            top_bar_tv_right.setVisibility(View.VISIBLE);
            H5DB h5DB = mPresenter.getH5DB(1010L);
            setJiLu(h5DB);
        } else if (url.contains("x-sc-apply-fk")) {
            top_bar_tv_right.setVisibility(View.VISIBLE);
            H5DB h5DB = mPresenter.getH5DB(1011L);
            setJiLu(h5DB);
        } else if (url.contains("x-sc-apply-zx")) {
            top_bar_tv_right.setVisibility(View.VISIBLE);
            H5DB h5DB = mPresenter.getH5DB(1012L);
            setJiLu(h5DB);
        }
    }

    /**
     * When the record exists, the button takes the record's name. Its click loads the record URL
     * with the current access token concatenated directly onto it. When the record is missing, a
     * toast is shown and the button stays visible with the empty listener from loadStarted.
     */
    private void setJiLu(final H5DB h5DB) {
        if (h5DB != null) {
            top_bar_tv_right.setText(h5DB.getName());
            top_bar_tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebView.loadUrl(h5DB.getUrl() + StudentApplication.getInstance().getAccess_token());
                }
            });
        } else {
            showToast(getString(R.string.ac_feedback_btn_text_null_qq), 0);
        }
    }

    @Override
    protected void loadFinished(String url) {
        // The title is taken from the finished page. Empty titles are ignored by setTitle, so the
        // previous text stays.
        if (mWebView != null)
            setTitle(mWebView.getTitle());
    }

    @Override
    protected void loadError(String description) {
        // The error view stays visible until the next loadStarted or a reload hides it.
        error_or_null.setVisibility(View.VISIBLE);
    }

    private SampleDialog sampleDialog;

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void initInject() {
        // build throws unless appComponent and activityModule are both set. The WebViewLibMoudle
        // instance is checked for null but not stored. inject then sets mPresenter through the
        // members injector.
        webViewLibComponent = DaggerWebViewLibComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .webViewLibMoudle(new WebViewLibMoudle(this))
                .build();
        webViewLibComponent.inject(this);
    }

    @Override
    public void setTitle(String title) {
        // Skips empty titles and calls made before the title view is bound.
        if (StringUtils.isNotEmpty(title) && top_bar_tv_title != null)
            top_bar_tv_title.setText(title);
    }

    @Override
    public void setScreen(int type) {
        // Portrait shows the bar and landscape hides it. Any other orientation value leaves the
        // bar as it was.
        setRequestedOrientation(type);
        if (type == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            webview_lib_bar.setVisibility(View.VISIBLE);
        else if (type == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            webview_lib_bar.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public class JavaScriptinterface {
        @JavascriptInterface
        public void toLogin() {
            mPresenter.toLogin();
        }

        /**
         * 获取版本号
         */
        @JavascriptInterface
        public int getVersionCode() {
            return mPresenter.getVersionCode();
        }

        /**
         * 播放回放
         */
        @JavascriptInterface
        public void playRecordVideo(final String quUrlm, final String memberidm, final String cidm, final String cpidm, final String dmlm, final String istrym, final String videoidm, final String videoNamem) {
            // The fields are assigned inside the posted runnable, so the UI thread and the dialog
            // listener see them together with the network check.
            top_bar_tv_title.post(new Runnable() {
                @Override
                public void run() {
                    quUrl = quUrlm;
                    memberid = memberidm;
                    cid = cidm;
                    cpid = cpidm;
                    dml = dmlm;
                    istry = istrym;
                    videoId = videoidm;
                    videoName = videoNamem;
                    int netState = mPresenter.checkNetWork();
                    // A result of 1 shows the confirm dialog, which launches the video with
                    // AgreeUseShuJu true. A result of 3 launches it directly with false, 2 shows a
                    // toast, and any other value does nothing.
                    switch (netState) {
                        case 1:
                            sampleDialog.show();
                            break;
                        case 2:
                            showToast(getString(R.string.net_error_504), 0);
                            break;
                        case 3:
                            Intent intent = new Intent(mContext, CcVidioAvtivity.class);
                            intent.putExtra("quUrl", quUrl);
                            intent.putExtra("memberid", memberid);
                            intent.putExtra("cid", cid);
                            intent.putExtra("cpid", cpid);
                            intent.putExtra("dml", dml);
                            intent.putExtra("istry", istry);
                            intent.putExtra("videoId", videoId);
                            intent.putExtra("videoName", videoName);
                            intent.putExtra("AgreeUseShuJu", false);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            });
        }

        /**
         * 展示分享Button按钮
         */
        @JavascriptInterface
        public void showBtn() {
            top_bar_tv_title.post(new Runnable() {
                @Override
                public void run() {
                    top_bar_rv_share.setVisibility(View.VISIBLE);
                }
            });

        }

        /**
         * 跳转到咨询页面
         */
        @JavascriptInterface
        public void toConsulation() {
            // A missing record gives a toast instead of navigation. When the record exists, its id
            // is passed on as the type extra.
            H5DB h5DB = mPresenter.getH5DB(1001L);
            if (h5DB != null) {
                Intent intent = new Intent(mContext, WebViewZiXunActivity.class);
                intent.putExtra("url", h5DB.getUrl());
                intent.putExtra("type", 1001L);
                startActivity(intent);
            } else {
                showToast(getString(R.string.ac_feedback_btn_text_null_qq), 0);
            }
        }

        /**
         * 直播
         *
         * @param domain
         * @param liveID
         */
        @JavascriptInterface
        public void toLive(String domain, String liveID) {
            // This form sets only the domain and live number, with no k or uid. The current share
            // fields are forwarded with webview_share true.
            Intent intent = new Intent(mContext, LivePlayActivity.class);
            LiveInfoBean liveInfoBean = new LiveInfoBean();
            liveInfoBean.setGenseeDomainName(domain);
            liveInfoBean.setLivenum(liveID);
            intent.putExtra("LiveInfoBean", liveInfoBean);
            intent.putExtra("webview_share", true);
            intent.putExtra("webview_share_path", sharePath);
            intent.putExtra("webview_share_title", shareTitle);
            intent.putExtra("webview_share_text", shareText);
            intent.putExtra("webview_share_pic", sharePic);
            startActivity(intent);
        }

        /**
         * 测试参数
         */
        @JavascriptInterface
        public void toLive(String domain, String liveID, String strK) {
            showToast("三个参数的方法domain=" + domain + "liveID=" + liveID + "strK=" + strK, 0);
        }

        /**
         * 跳转回放页面
         *
         * @param liveDomain
         * @param liveID
         * @param kVal
         * @param title
         */
        @JavascriptInterface
        public void goToPlayBackActivity(String liveDomain, String liveID, String kVal, String title) {
            // Domain and id must both be non-empty. kVal and title are passed through as given,
            // even when empty.
            if (!TextUtils.isEmpty(liveDomain) && (!TextUtils.isEmpty(liveID))) {
                Intent intent = new Intent(WebViewLibActivity.this, PlayBackActivity.class);
                PlayBackInfo playBackInfo = new PlayBackInfo();
                playBackInfo.setGenseeDomainName(liveDomain);
                playBackInfo.setVodId(liveID);
                playBackInfo.setK(kVal);
                playBackInfo.setTitle(title);
                intent.putExtra("PlayBackInfo", playBackInfo);
                startActivity(intent);
            } else {
                showToast(getString(R.string.webviewliv_getdata_error), 0);
            }
        }

        /**
         * 当前的直播要传动态ID
         */
        @JavascriptInterface
        public void toLive(String domain, String liveID, String strK, String uid) {
            // An empty uid or "0" is replaced by the logged-in user's id. For example, with user
            // id 42 the uid becomes "42" and is parsed to 42.
            if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
                uid = String.valueOf(StudentApplication.getInstance().getUser_id());
            }
            Intent intent = new Intent(mContext, LivePlayActivity.class);
            LiveInfoBean liveInfoBean = new LiveInfoBean();
            liveInfoBean.setGenseeDomainName(domain);
            liveInfoBean.setLivenum(liveID);
            liveInfoBean.setK(strK);
            liveInfoBean.setUid(Integer.valueOf(uid));
            intent.putExtra("LiveInfoBean", liveInfoBean);
            intent.putExtra("webview_share", true);
            intent.putExtra("webview_share_path", sharePath);
            intent.putExtra("webview_share_title", shareTitle);
            intent.putExtra("webview_share_text", shareText);
            intent.putExtra("webview_share_pic", sharePic);
            startActivity(intent);
        }

        /**
         * 跳转回放页面，uid为空或为0时使用当前用户ID
         */
        @JavascriptInterface
        public void goToPlayBackActivity(String liveDomain, String liveID, String kVal, String title, String uid) {
            // The validation is the same as the four-argument form. The uid falls back to the
            // current user as in toLive.
            if (!TextUtils.isEmpty(liveDomain) && (!TextUtils.isEmpty(liveID))) {
                if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
                    uid = String.valueOf(StudentApplication.getInstance().getUser_id());
                }
                Intent intent = new Intent(WebViewLibActivity.this, PlayBackActivity.class);
                PlayBackInfo playBackInfo = new PlayBackInfo();
                playBackInfo.setGenseeDomainName(liveDomain);
                playBackInfo.setVodId(liveID);
                playBackInfo.setK(kVal);
                playBackInfo.setTitle(title);
                playBackInfo.setUid(Integer.valueOf(uid));
                intent.putExtra("PlayBackInfo", playBackInfo);
                startActivity(intent);
            } else {
                showToast(getString(R.string.webviewliv_getdata_error), 0);
            }
        }

        /**
         * 分享信息 js调用流程
         */
        @JavascriptInterface
        public void getShareConfig(String liveTitle, String liveCourseDetail, String liveBannerUrl) {
            // Only non-empty arguments overwrite a field; empty ones keep the value from the
            // intent or an earlier call. The share button is shown either way.
            if (StringUtils.isNotEmpty(liveTitle)) {
                shareTitle = liveTitle;
            }
            if (StringUtils.isNotEmpty(liveCourseDetail)) {
                shareText = liveCourseDetail;
            }
            if (StringUtils.isNotEmpty(liveBannerUrl)) {
                sharePic = liveBannerUrl;
            }
            top_bar_tv_title.post(new Runnable() {
                @Override
                public void run() {
                    top_bar_rv_share.setVisibility(View.VISIBLE);
                }
            });

        }

        /**
         * 分享信息 js调用流程
         */
        @JavascriptInterface
        public void getShareConfig(String liveTitle, String liveCourseDetail, String liveBannerUrl, String livePath) {
            // Same as the three-argument form, with livePath also able to replace the share path.
            if (StringUtils.isNotEmpty(liveTitle)) {
                shareTitle = liveTitle;
            }
            if (StringUtils.isNotEmpty(liveCourseDetail)) {
                shareText = liveCourseDetail;
            }
            if (StringUtils.isNotEmpty(liveBannerUrl)) {
                sharePic = liveBannerUrl;
            }
            if (StringUtils.isNotEmpty(livePath)) {
                sharePath = livePath;
            }
            top_bar_tv_title.post(new Runnable() {
                @Override
                public void run() {
                    top_bar_rv_share.setVisibility(View.VISIBLE);
                }
            });

        }

        /**
         * 获取Token
         *
         * @return
         */
        @JavascriptInterface
        public String getToken() {
            // Returns an empty string instead of null when no access token is set.
            return TextUtils.isEmpty(StudentApplication.getInstance().getAccess_token()) ? "" : StudentApplication.getInstance().getAccess_token();
        }
    }
}
