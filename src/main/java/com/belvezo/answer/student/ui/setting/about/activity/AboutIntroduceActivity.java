/*
 * Shows the introduction screen: a title and a body text both set from string resources in
 * processView, plus a back button that finishes the activity. No injection, bus subscription or
 * loading logic is needed.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseActivity;

public class AboutIntroduceActivity extends AutoBaseActivity {

    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;

    /**
     * Holds the introduction body, filled by the binding class before processView writes text into
     * it.
     */
    @BindView(R.id.tv_about_introduce)
    TextView tvAboutIntroduce;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_introduce);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void rxbus() {

    }

    /**
     * Both views must already be bound here; otherwise these calls would throw on a null field.
     */
    @Override
    protected void processView() {
        topBarTvTitle.setText(R.string.ac_about_introduce_title_text);
        tvAboutIntroduce.setText(R.string.my_set_about_kuaida);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }
}
