/*
 * Shows a web page whose address arrives as the "url" intent extra, under a top bar title taken
 * from a string resource. Pull-to-refresh is switched off in processView. A page that starts
 * loading hides the error panel, and a load error shows it again. The panel's button reloads the
 * page, and a finished load copies the page title into the activity title.
 */
package com.belvezo.answer.student.ui.webview.zixun;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseWebViewActivity;

public class WebViewZiXunActivity extends AutoBaseWebViewActivity {
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;
    @BindView(R.id.error_or_null)
    View error_or_null;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview_zixun);
    }
    @OnClick(R.id.bt_error_go)
    public void errorGO(){
        // Reloads whatever page the web view last held; loadStarted then hides the error panel
        // again as the reload begins.
        mWebView.reload();
    }
    @Override
    protected void processView() {
        bt_error_go.setText(getString(R.string.error_net_refurbish));
        top_bar_tv_title.setText(getString(R.string.zaixianzixun));
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        // If the extra is missing, getStringExtra returns null and that null is passed straight on
        // to the web view.
        loadUrl(getIntent().getStringExtra("url"));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void processH5() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A reload is only issued once some page has been loaded; before that getUrl returns null
        // and a refresh does nothing beyond the base handling.
        if (mWebView.getUrl()!=null){
            mWebView.reload();
        }
    }

    @Override
    protected void loadGo(String s) {

    }

    @Override
    protected void loadStarted(String url, Bitmap bitmap) {
        error_or_null.setVisibility(View.GONE);
    }

    @Override
    protected void loadFinished(String url) {
        if (mWebView!=null){
            // Sets the activity title, not the top bar text that processView filled in.
            setTitle(mWebView.getTitle());
        }
    }

    @Override
    protected void loadError(String description) {
        error_or_null.setVisibility(View.VISIBLE);
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
