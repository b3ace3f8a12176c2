/*
 * Shows the function description screen. It sets the top bar title in processView and closes the
 * activity when the back area is tapped. Its other AutoBaseActivity hooks are empty, since the
 * screen needs no injection, bus events or data loading.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseActivity;

public class AboutFunctionActivity extends AutoBaseActivity {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_function);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(R.string.my_set_gongneng_title);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Tapping the back area only finishes this activity, returning to whatever started it.
     */
    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }
}
