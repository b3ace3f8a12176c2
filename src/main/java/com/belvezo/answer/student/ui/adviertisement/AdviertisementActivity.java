/*
 * Shows a full-screen advertisement image with a countdown label, then moves on to the main tab or
 * the login screen. Intent extras supply the picture (ad_pic), the link (ad_url) and the countdown
 * length in seconds (ad_time, default 3). initInject() builds the component that supplies the
 * presenter. onResume starts the presenter's countdown and onPause stops it, and the presenter
 * calls back through showTime and showLoginUi. The skip label, the back key and the end of the
 * countdown all route by whether user info exists.
 */
package com.belvezo.answer.student.ui.adviertisement;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.WebviewType;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;

public class AdviertisementActivity extends AutoBaseActivity<AdviertisementPresenter> implements AdviertisementContract.View{


    @BindView(R.id.iv_adviertisement)
    ImageView iv_adviertisement;
    @BindView(R.id.tv_adviertisement)
    TextView tv_adviertisement;


    private AdviertisementComponent adviertisementComponent;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_adviertisement);
    }

    @OnClick(R.id.iv_adviertisement)
    public void goWebview(){
        // When ad_url is missing or empty, the tap does nothing and the countdown keeps running.
        // The web view type is sent as the enum constant's ordinal, so reordering WebviewType
        // changes what the receiving screen reads.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("ad_url"))){
            Intent intent = new Intent(mContext, WebViewLibActivity.class);
            intent.putExtra("url",getIntent().getStringExtra("ad_url"));
            intent.putExtra("webview_share",false);
            intent.putExtra("webview_type",WebviewType.结束后返回主页面.ordinal());
            startActivity(intent);
            finish();
        }
    }

    /**
     * The skip label goes to the main tab when a user is logged in, otherwise to login.
     */
    @OnClick(R.id.tv_adviertisement)
    public void goMainTab(){
        Intent intent = new Intent(mContext, StudentApplication.getInstance().getUserInfo() != null ? MainTabActivity.class : LoginActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void processView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The label starts at the full ad_time, for example "3", until the presenter's first tick
        // replaces it.
        ImgManager.loader(this,getIntent().getStringExtra("ad_pic"),R.color.colorWhite,
                R.color.colorWhite,iv_adviertisement);
        tv_adviertisement.setText(getString(R.string.skip)+"\n"+getIntent().getIntExtra("ad_time",3)+getString(R.string.second));
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // The AdviertisementMoudle instance is accepted by the builder but not used. The
        // presenter's dependencies come from the app component and the activity module.
        adviertisementComponent = DaggerAdviertisementComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .adviertisementMoudle(new AdviertisementMoudle(this))
                .build();
        adviertisementComponent.inject(this);
    }

    @Override
    public void loadPic(String url) {

    }

    @Override
    public void showLoginUi(boolean goMainTab) {
        // The presenter calls this when the countdown ends, with goMainTab true when user info
        // exists. The activity finishes after starting either screen.
        if (goMainTab){
            Intent intent = new Intent(mContext, MainTabActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Starts the next screen before super.onBackPressed() finishes this one, using the same
        // routing as the skip label.
        if (StudentApplication.getInstance().getUserInfo() != null){
            Intent intent = new Intent(mContext, MainTabActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void showTime(long time) {
        tv_adviertisement.setText(getString(R.string.skip)+"\n"+time+getString(R.string.second));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while paused. onResume starts a fresh one from the full ad_time, not
        // from where it stopped.
        mPresenter.setMainModeIsResume(false,getIntent().getIntExtra("ad_time",3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.setMainModeIsResume(true,getIntent().getIntExtra("ad_time",3));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
