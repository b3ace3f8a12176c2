/*
 * Settings screen whose real work is done by SettingPresenter. onClickToDo routes clicks by view
 * id, and two confirmation dialogs built in processView call clearCache or loginOut. The presenter
 * answers through showCacheSize and loginOutOk, and the cache size is reloaded on every onResume.
 */
package com.belvezo.answer.student.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.setting.about.AboutActivity;
import com.belvezo.answer.student.ui.setting.personsetting.PersonSettingActivity;

/**
 * 设置：个人资料、清除缓存（显示缓存大小）、关于我们、退出登录
 */
public class SettingActivity extends AutoBaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    /**
     * 缓存大小
     */
    @BindView(R.id.tv_setting_cache)
    TextView tv_setting_cache;

    private SettingComponent settingComponent;
    private SampleDialog clearDialog;
    private SampleDialog loginOutDialog;

    /**
     * Both dialogs are created in processView, so the clear and logout clicks rely on it having
     * run first.
     */
    @OnClick({R.id.top_bar_rv_back, R.id.rl_setting_personsetting, R.id.rl_setting_clear,
            R.id.rl_setting_about, R.id.tv_setting_loginout})
    public void onClickToDo(View v) {
        // An id not listed falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.top_bar_rv_back:
                finish();
                break;
            case R.id.rl_setting_personsetting:
                startActivity(new Intent(mContext, PersonSettingActivity.class));
                break;
            case R.id.rl_setting_clear:
                clearDialog.show();
                break;
            case R.id.rl_setting_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.tv_setting_loginout:
                loginOutDialog.show();
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and the activity module;
        // inject(this) then fills this activity's members from the component's presenter provider.
        settingComponent = DaggerSettingComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();
        settingComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        top_bar_tv_title.setText("设置");
        // The confirm button dismisses the dialog before starting the clear; cancel only
        // dismisses.
        clearDialog = new SampleDialog(mContext, "确定要清除缓存吗？",
                getString(R.string.sure), getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
                // This placeholder stays until showCacheSize next sets the text.
                tv_setting_cache.setText("清除中…");
                mPresenter.clearCache();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });
        loginOutDialog = new SampleDialog(mContext, "确定要退出登录吗？",
                getString(R.string.sure), getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOutDialog.dismiss();
                // The dialog is dismissed first; the presenter's answer then arrives through
                // loginOutOk.
                mPresenter.loginOut();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOutDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 其他页面可能写了文件，每次回到本页面都重新计算
        mPresenter.loadCacheSize();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showCacheSize(String size) {
        // Shows the presenter's string as given, with no formatting here.
        tv_setting_cache.setText(size);
    }

    @Override
    public void loginOutOk() {
        // Only this activity is finished here.
        finish();
    }
}
