/*
 * Splash screen that goes full screen and asks the presenter for permissions, a new picture and ad
 * data. When the presenter calls showLoginUi it routes to the guide, an ad, the main tabs or
 * login. The presenter comes from DaggerWelcomeComponent in initInject, and onResume and onPause
 * keep the presenter informed of whether the screen is in the foreground.
 */
package com.belvezo.answer.student.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.adviertisement.AdviertisementActivity;
import com.belvezo.answer.student.ui.guide.GuideActivity;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.utils.StringUtils;
import com.tencent.android.tpush.XGPushManager;

public class WelcomeActivity extends AutoBaseActivity<WelcomePresenter> implements WelcomeContract.View {

    private WelcomeComponent welcomeComponent;

    @BindView(R.id.iv_main)
    ImageView iv_main;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void processView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPresenter.getPermissions();
        // Passes a fixed file-type string to the presenter as it stands.
        mPresenter.loadNewPic("10000005");
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        // Registers the device for push through XGPushManager with the application context, then
        // requests ad data from the presenter.
        XGPushManager.registerPush(getApplicationContext());
        mPresenter.getAdData();
    }

    @Override
    public void loading(boolean visibilityOrGone) {
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // build throws unless both appComponent and activityModule are set; the WelcomeMoudle is
        // accepted but not used by the component.
        welcomeComponent = DaggerWelcomeComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .welcomeMoudle(new WelcomeMoudle(this)).build();
        welcomeComponent.inject(this);
    }

    @Override
    public void loadPic() {
        iv_main.setImageResource(R.mipmap.lancherpic360);
    }

    @Override
    public void showLoginUi(boolean goMainTab, String pic, String url, int time) {
        // First launch goes to the guide and overrides the other arguments. Otherwise a non-empty
        // ad picture wins and is passed with ad_pic, ad_url and ad_time extras; after that,
        // goMainTab chooses the main tabs over login. Every branch finishes this activity, so Back
        // does not return to the splash.
        if (mPresenter.getSharepreferenceIsFirst()) {
            Intent intent = new Intent(mContext,
                    GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (StringUtils.isNotEmpty(pic)) {
                Intent intent = new Intent(mContext,
                        AdviertisementActivity.class);
                intent.putExtra("ad_pic", pic);
                intent.putExtra("ad_url", url);
                intent.putExtra("ad_time", time);
                startActivity(intent);
            } else if (goMainTab) {
                Intent intent = new Intent(mContext,
                        MainTabActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext,
                        LoginActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the presenter's resume flag in step with the lifecycle: false on pause, true on
        // resume.
        mPresenter.setMainModeIsResume(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.setMainModeIsResume(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
