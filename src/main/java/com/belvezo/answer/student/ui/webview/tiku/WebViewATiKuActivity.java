/*
 * Shows a question bank page in a WebView and bridges it to native code. The page comes from the
 * url intent extra, and the presenter is injected through DaggerWebViewATiKuComponent in
 * initInject. A JavaScriptinterface registered as tikuWebview lets the page set the title, store
 * and read answers through the presenter, open the ask-a-teacher screen with a screenshot, close
 * the screen, and say how the next back press should behave. That instruction lives in mType and
 * goUrl, is reset at each page start, and is read by both the top-bar back button and the hardware
 * back key. Exam and topic pages ask for confirmation through sampleDialog before leaving.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseWebViewActivity;
import com.belvezo.answer.student.enumbean.TiKuBackType;
import com.belvezo.answer.student.enumbean.WebviewType;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.utils.ActivityUtils;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/base/QsBankX5Activity")
public class WebViewATiKuActivity
        extends AutoBaseWebViewActivity<WebViewATiKuPresenter>
        implements WebViewATiKuContract.View, View.OnClickListener {

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_rv_share)
    RelativeLayout top_bar_rv_share;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    @BindView(R.id.error_or_null)
    View error_or_null;
    /**
     * 退出题库提醒
     */
    private SampleDialog sampleDialog;
    /**
     * num==1 确认后关闭页面，num==2 确认后返回上一页
     */
    private int num;

    /**
     * Kept so the component outlives initInject. inject is called once on it.
     */
    private WebViewATiKuComponent webViewATiKuComponent;
    /**
     * Holds a TiKuBackType ordinal: set by the page through the bridge's back(), and reset to the
     * one-level-back value at every page start.
     */
    private int mType;
    /**
     * Target URL used only when mType is the jump-to-page value and this string is non-empty.
     */
    private String goUrl;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview_lib);
    }

    /**
     * 截取网页图片并分享
     */
    @OnClick(R.id.top_bar_rv_share)
    public void share() {
        //耗时操作
        loadingDialog(true, getString(R.string.share_loading));
        // The random UUID in the file name keeps each screenshot from overwriting an earlier one.
        // A null file means capture or save failed, which goes straight to the failure branch of
        // share.
        File shareFile = FileUtils.saveBitmapFile(
                FileUtils.captureWebView(mWebView),
                "share_" + UUID.randomUUID().toString() + ".jpg");
        if (shareFile != null) {
            String fileName = shareFile.getAbsolutePath();
            mPresenter.yasuoPic(fileName);
        } else {
            share(false, "");
        }
    }

    @Override
    public void share(boolean b, String why) {
        // The loading dialog is closed in both branches. On success why is the argument passed to
        // shareDialog.show, and on failure it is appended to the error text.
        loadingDialog(false, getString(R.string.share_loading));
        if (b) {
            shareDialog.show(why, getString(R.string.share_tiku_title), getString(R.string.share_tiku_text));
        } else {
            showToast(getString(R.string.share_error) + why, 0);
        }
    }

    @OnClick(R.id.bt_error_go)
    public void errorGO() {
        // Retries the current page after the error view's button is pressed. loadStarted then
        // hides the error view again.
        mWebView.reload();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processView() {
        // Pull-to-refresh is turned off for this screen. The dialog's cancel button only dismisses
        // it, while confirm reads num: 1 closes the activity and 2 steps the WebView back one
        // page.
        swipeRefreshLayout.setEnabled(false);
        sampleDialog = new SampleDialog(mContext, getString(R.string.tiku_out_title), getString(R.string.tiku_out_cencel), getString(R.string.tiku_out_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
                if (num == 1) {
                    finish();
                } else if (num == 2) {
                    mWebView.goBack();
                }
            }
        });
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processLogic() {
        bt_error_go.setText(getString(R.string.error_net_refurbish));
        // The starting page is whatever URL the launching intent put under url.
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void processH5() {
        // The page reaches these methods as window.tikuWebview. WebView runs them on a background
        // thread, not the UI thread.
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "tikuWebview");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads only once some page has been loaded, because there is nothing to reload before
        // the first URL.
        if (mWebView.getUrl() != null) {
            mWebView.reload();
        }
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void initInject() {
        webViewATiKuComponent = DaggerWebViewATiKuComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .webViewATiKuMoudle(new WebViewATiKuMoudle(this))
                .build();
        // build requires both appComponent and activityModule, or it throws IllegalStateException
        // before inject runs.
        webViewATiKuComponent.inject(this);
    }

    @Override
    protected void loadGo(String request) {
        // 其他网站的链接交给浏览器打开，不带 JavaScriptinterface
        if (ActivityUtils.openOffSite(this, mWebView, request)) {
            return;
        }
        mWebView.loadUrl(request);
    }

    @Override
    protected void loadStarted(String url, Bitmap favicon) {
        CLog.e("ktkt", "back+loadStarted");
        // Resetting on every navigation keeps a back instruction from one page from applying to
        // the next. The page must call back() again after it loads.
        mType = TiKuBackType.返回上一级页面.ordinal();
        goUrl = "";//避免之前传下来的过期了
        error_or_null.setVisibility(View.GONE);
        setTitle("");
    }

    @Override
    protected void loadFinished(String url) {
        // The title is refreshed from the loaded page's own title. setTitle ignores empty values.
        if (mWebView != null) {
            setTitle(mWebView.getTitle());
        }
    }

    @Override
    protected void loadError(String description) {
        // Shows the error view, which stays visible until the next page start hides it.
        error_or_null.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.top_bar_back)
    @Override
    public void back() {
        // Decision order: a page-supplied jump wins, then close-to-home, then normal history.
        // Example for history: a URL containing topic.aspx?examonlineid=5 hits the examonlineid
        // check first and opens dialog 1, which closes the screen on confirm. Plain topic.aspx
        // opens dialog 2, which goes back one page. report.aspx closes the screen without asking.
        // When the WebView cannot go back, the screen always finishes. If the intent asked to
        // return to the main screen, it first opens login when no token is stored, or the main tab
        // otherwise.
        CLog.e("ktkt", "back" + mType);
        if (mType == TiKuBackType.跳转到指定页面.ordinal() && StringUtils.isNotEmpty(goUrl)) {
            loadUrl(goUrl);
        } else if (mType == TiKuBackType.返回到首页.ordinal()) {
            finish();
        } else {
            String url = mWebView.getUrl();
            if (mWebView.canGoBack() && type != 1001L && !url.contains("v=_a")) {
                if (StringUtils.isNotEmpty(url) && (url.indexOf("topic.aspx") > -1 || url.indexOf("examonlineid=") > -1)) {
                    if (url.indexOf("examonlineid=") > -1) {
                        outAlertDialog(1);
                    } else {
                        outAlertDialog(2);
                    }
                } else if (!StringUtils.isEmpty(url) && (url.indexOf("report.aspx") > -1)) {
                    finish();
                } else {
                    mWebView.goBack();
                }
            } else {
                //判断下是否要跳入主页面
                if (getIntent().getIntExtra("webview_type", WebviewType.普通网页.ordinal()) == WebviewType.结束后返回主页面.ordinal()) {
                    if (TextUtils.isEmpty(StudentApplication.getInstance().getAccess_token())) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MainTabActivity.class);
                        startActivity(intent);
                    }
                }

                finish();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the two page-set modes are handled here, and returning true consumes the key. Every
        // other key, and the plain back case, goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mType == TiKuBackType.跳转到指定页面.ordinal() && StringUtils.isNotEmpty(goUrl)) {
            loadUrl(goUrl);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && mType == TiKuBackType.返回到首页.ordinal()) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void setTitle(String string) {
        // Empty strings are ignored, and the null check covers calls made before the view is
        // bound.
        if (StringUtils.isNotEmpty(string) && top_bar_tv_title != null) {
            top_bar_tv_title.setText(string);
        }
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void outAlertDialog(int num) {
        // num must be stored before show, because the dialog's confirm listener reads it when
        // pressed.
        this.num = num;
        sampleDialog.show();
        sampleDialog.setFinishColor(R.color.colorQianHong);
    }

    /**
     * Object exposed to page JavaScript. Its methods run on the WebView's bridge thread, so any
     * view work has to be posted to the UI thread.
     */
    public class JavaScriptinterface {
        @JavascriptInterface
        public void setWebviewInfo(String str) {
            try {
                // Expects {"title":...}. Malformed JSON or a missing title is logged and leaves
                // the title unchanged. The text is set through post because this runs off the UI
                // thread.
                JSONObject object = new JSONObject(str);
                final String title = object.getString("title");
                top_bar_tv_title.post(new Runnable() {
                    @Override
                    public void run() {
                        top_bar_tv_title.setText(title);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void toLogin() {
            // The login call and the next four methods hand their work straight to the presenter,
            // including local answer storage and the app version lookup.
            mPresenter.toLogin();
        }

        /*获取当前版本*/
        @JavascriptInterface
        public int getVersionCode() {
            return mPresenter.getVersionCode();
        }

        @JavascriptInterface
        public void androidToRemove() {
            mPresenter.androidToRemove();
        }

        @JavascriptInterface
        public void androidToSave(String data) {
            mPresenter.androidToSave(data);
        }

        @JavascriptInterface
        public String androidGetData() {
            return mPresenter.androidGetData();
        }

        /**
         * 关闭H5接口
         */
        @JavascriptInterface
        public void toHome() {
            // Lets the page close the whole screen without going through back().
            finish();
        }


        /*题库问老师*/
        @JavascriptInterface
        public void toAsk(final String tk_id, final String tk_content, final String tk_com_id, final String tk_kind_id, final String tk_chapter_id, final String tk_remark) {
            // The work is posted to the UI thread because capturing the WebView needs it. If the
            // screenshot cannot be saved, tk_pic is sent as an empty string, and tk_timestamp
            // records the moment of the request in milliseconds.
            top_bar_rv_share.post(new Runnable() {
                @Override
                public void run() {
                    File shareFile = FileUtils.saveBitmapFile(
                            FileUtils.captureWebView(mWebView),
                            "share_" + UUID.randomUUID().toString() + ".jpg");
                    String tk_pic = "";
                    if (shareFile != null) {
                        tk_pic = shareFile.getAbsolutePath();
                    }
                    Intent intent = new Intent(mContext, TopicInputActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("showtype", 0);
                    bundle.putInt("channel_type", 1);
                    bundle.putString("tk_content", tk_content);
                    bundle.putString("tk_pic", tk_pic);
                    bundle.putString("tk_id", tk_id);
                    bundle.putString("tk_com_id", tk_com_id);
                    bundle.putString("tk_kind_id", tk_kind_id);
                    bundle.putString("tk_chapter_id", tk_chapter_id);
                    bundle.putString("tk_remark", tk_remark);
                    bundle.putLong("tk_timestamp", System.currentTimeMillis());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void back(String str) {
            /**
             *  type: 返回上一级页面 / 跳转到指定页面（附带url）/ 返回到首页
             */
            try {
                JSONObject object = new JSONObject(str);
                // Expects {"type":n} plus "url" for the jump type. If getInt fails, mType keeps
                // its previous value. If only url is missing, mType is set but goUrl stays empty
                // from the last page start, so back() falls through to normal history handling.
                mType = object.getInt("type");
                if (mType == TiKuBackType.跳转到指定页面.ordinal()) {
                    goUrl = object.getString("url");
                }
                CLog.e("ktkt", "back" + "-JavascriptInterface=" + str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Returns an empty string instead of null when no token is stored, so the page always
            // receives a string.
            return TextUtils.isEmpty(StudentApplication.getInstance().getAccess_token()) ? "" : StudentApplication.getInstance().getAccess_token();
        }
    }
}
