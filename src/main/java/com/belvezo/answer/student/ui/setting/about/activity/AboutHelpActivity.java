/*
 * Shows the help screen with a fixed title and a back button that closes it. Unlike its sibling
 * screens, it also binds its ButterKnife fields itself in onCreate. Injection, bus and logic hooks
 * are empty.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseActivity;

public class AboutHelpActivity extends AutoBaseActivity {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_help);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        // getString resolves the resource first; the text shown is the same as passing the id
        // directly.
        topBarTvTitle.setText(getString(R.string.my_set_help_title));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns, so any step inside super.onCreate that reads
        // topBarTvTitle would run before this bind assigns it.
        ButterKnife.bind(this);
    }

    /**
     * Closes this screen; no result is set for the caller.
     */
    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }
}
