/*
 * Screen for editing the user's nickname. It shows the current name passed in the launching intent
 * and sends the trimmed input to the injected presenter when the top-bar save action is tapped.
 * Once the presenter reports success through refresh, it returns the new name to its caller and
 * closes. Its presenter is supplied by a SettingNameComponent built in initInject.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;

/**
 * 设置昵称
 */
public class SettingNameActivity extends AutoBaseActivity<SettingNamePresenter> implements SettingNameContract.View {

    /**
     * 标题
     */
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    /**
     * 保存昵称
     */
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;
    /**
     * 输入框
     */
    @BindView(R.id.ed_setting_name)
    EditText ed_setting_name;
    private SettingNameComponent settingNameComponent;
    @OnClick({R.id.top_bar_tv_right})
    public void settingName() {
        // Trimming keeps leading and trailing spaces from reaching the presenter's checks, so an
        // input of only spaces arrives as an empty string.
        mPresenter.updateUserInfo(ed_setting_name.getText().toString().trim());
    }
    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting_name);
    }

    @Override
    protected void initInject() {
        // Both appComponent and activityModule must be supplied, or build throws
        // IllegalStateException. inject must run before any click handler uses mPresenter.
        settingNameComponent = DaggerSettingNameComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .settingNameMoudle(new SettingNameMoudle(this))
                .build();
        settingNameComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {

        top_bar_tv_title.setText(getString(R.string.setting_name_title));
        top_bar_tv_right.setVisibility(View.VISIBLE);
        top_bar_tv_right.setText(getString(R.string.save));

        // Reads the same "name" key that refresh writes back. If the extra is missing,
        // getStringExtra returns null.
        ed_setting_name.setText(getIntent().getStringExtra("name"));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void refresh(String nickName) {
        // The result carries the saved name under "name" with RESULT_OK, so a caller that started
        // this screen for a result receives it.
        Intent intent = new Intent();
        intent.putExtra("name",nickName);
        setResult(RESULT_OK,intent);
        finish();
    }
}
