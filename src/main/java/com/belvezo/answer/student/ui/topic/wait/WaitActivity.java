/*
 * Screen shown while a posted question waits for a teacher to take it. It reads topic_id from its
 * Intent, has the injected WaitPresenter fetch the remaining time and listen for an acceptance
 * message, and redraws a countdown arc on each tick. The presenter answers with goChat or timeOut,
 * and each path starts the next activity with topic_id and then finishes this one.
 */
package com.belvezo.answer.student.ui.topic.wait;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.topic.timeout.TimeOutActivity;
import com.belvezo.answer.student.view.ColorArcProgressBar;

/**
 * 描述:正在匹配老师
 */

public class WaitActivity extends AutoBaseActivity<WaitPresenter> implements WaitContract.View
{
    private WaitComponent     waitComponent;
    @BindView(R.id.top_bar_tv_title)
    TextView                  top_bar_tv_title;
    @BindView(R.id.top_bar_tv_right)
    TextView                  top_bar_tv_right;
    @BindView(R.id.tv_wait_time)
    TextView                  tv_wait_time;
    @BindView(R.id.colorArcProgressBar_wait)
    ColorArcProgressBar       colorArcProgressBar_wait;
    private String            topic_id;

    @OnClick(R.id.top_bar_rv_back)
    public void top_bar_iv_backOnClick(View view)
    {
        finish();
    }

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.activity_wait);
    }

    @Override
    protected void processView()
    {
        top_bar_tv_title.setText(getString(R.string.wait_title));
        // This is null if the launching Intent carried no topic_id; it is passed unchanged to the
        // presenter and to the next screen.
        topic_id = getIntent().getStringExtra("topic_id");
    }

    @Override
    protected void rxbus()
    {
        mPresenter.rxManageOn();
        mPresenter.rxManagePost(topic_id);
    }

    @Override
    protected void processLogic()
    {
        mPresenter.loadData(topic_id);
    }

    @Override
    protected Context getActivityContext()
    {
        return this;
    }

    @Override
    protected void initInject()
    {
        // mPresenter is set only once inject has run, so every other hook that calls the presenter
        // depends on this running first.
        waitComponent = DaggerWaitComponent.builder().appComponent(StudentApplication.getAppComponent()).activityModule(getActivityModule())
                .waitMoudle(new WaitMoudle(this)).build();
        waitComponent.inject(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public void loading(boolean show)
    {}

    @Override
    public void refeshColorArcProgressBar(float maxValues, float currentValues, String NKM)
    {
        // The presenter passes a positive max only on its first call and 0 on every timer tick, so
        // the arc's maximum is set once.
        if (maxValues > 0)
        {// 第一次加载
            colorArcProgressBar_wait.setMaxValues(maxValues);
        }
        // On the first call max equals current, so the label is not updated until the first tick.
        // A tick reporting 0 remaining with max 0 also skips the update.
        if (maxValues != currentValues)
        {
            tv_wait_time.setText(NKM);
        }
        colorArcProgressBar_wait.setCurrentValues(currentValues);
    }

    @Override
    public void goChat()
    {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("topic_id", topic_id);
        // The chat screen receives the ordinal of TopicType.抢答成功 under "type". finish removes this
        // screen so that Back does not return to it.
        intent.putExtra("type", TopicType.抢答成功.ordinal());
        mContext.startActivity(intent);
        finish();
    }

    @Override
    public void timeOut()
    {
        Intent intent = new Intent(mContext, TimeOutActivity.class);
        // Forwards the dashangTopic int extra, which defaults to 0 when the launching Intent
        // lacked it.
        intent.putExtra("dashangTopic", getIntent().getIntExtra("dashangTopic", 0));
        intent.putExtra("topic_id", topic_id);
        mContext.startActivity(intent);
        finish();
    }
}
