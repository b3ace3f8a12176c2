/*
 * Shows the screen for a question that timed out and offers two ways on: upload the same question
 * again, or go to the reward screen. initInject builds the component and fills mPresenter.
 * processView reads the question id and the reward flag from the launching Intent. rxbus posts the
 * id through the presenter, and processLogic starts loading reward amounts, which the reward
 * button later reads back. A successful re-upload reported through topicUpResult opens
 * WaitActivity and closes this screen.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;
import com.belvezo.answer.student.ui.dashang.shang.DaShangActivity;
import com.belvezo.answer.student.ui.topic.wait.WaitActivity;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 超时界面
 * </pre>
 */

public class TimeOutActivity extends AutoBaseActivity<TimeOutPresenter> implements TimeOutContract.View {

    @BindView(R.id.top_bar_v_xian)
    View top_bar_v_xian;
    @BindView(R.id.bt_timeout_again_dashang)
    Button bt_timeout_again_dashang;
    @BindView(R.id.iv_timeout_pic)
    ImageView iv_timeout_pic;
    @BindView(R.id.tv_timeout_again)
    TextView tv_timeout_again;
    private String topic_id;//上传的问题id
    /**
     * A value of 1 marks a reward question. Any other value keeps the normal layout, including the
     * default 0 when the extra is absent.
     */
    private int dashangTopic;//是否是打赏题

    private TimeOutComponent timeOutComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_timeout);
    }

    @OnClick(R.id.top_bar_rv_back)
    public void top_bar_iv_backOnClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_timeout_again)
    public void tv_timeout_againOnClick(View view) {
        // The loading dialog stays up until topicUpResult dismisses it, on success or on failure.
        loadingDialog(true,getString(R.string.timeout_up_again));
        //再次上传
        mPresenter.TopicUpAgain(topic_id);
    }

    @OnClick(R.id.bt_timeout_again_dashang)
    public void bt_timeout_again_dashangOnClick(View view) {
        mPresenter.getDaShang();
        // This is whatever list the presenter holds at the moment of the click. It is still the
        // empty starting list if loadDashangMoneyData has not delivered or has failed.
        List<DaShangMoneyBean> daShangMoneyBean = mPresenter.getDaShang();
        Intent intent = new Intent(mContext, DaShangActivity.class);
        intent.putExtra("topic_id",topic_id);
        intent.putExtra("daShangMoneyBean", (Serializable) daShangMoneyBean);
        mContext.startActivity(intent);
        finish();
    }

    @Override
    protected void processView() {
        top_bar_v_xian.setVisibility(View.GONE);
        topic_id = getIntent().getStringExtra("topic_id");
        dashangTopic = getIntent().getIntExtra("dashangTopic",0);
        // For reward questions the picture changes and the re-upload link is hidden, leaving the
        // reward button as the way forward.
        if (dashangTopic == 1){
            iv_timeout_pic.setImageResource(R.mipmap.timeout_dashang);
            tv_timeout_again.setVisibility(View.GONE);
        }
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
        //通过rxManage发送题目id
        mPresenter.rxManagePost(topic_id);
    }

    @Override
    protected void processLogic() {
        mPresenter.loadDashangMoneyData();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // build throws unless both appComponent and activityModule are set. The TimeOutMoudle
        // passed here is not kept by the builder.
        timeOutComponent = DaggerTimeOutComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .timeOutMoudle(new TimeOutMoudle(this))
                .build();

        timeOutComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void topicUpResult(boolean okOrFail) {
        loadingDialog(false,"");
        // On failure the dialog is dismissed but the screen stays open. The presenter shows the
        // error toast.
        if (okOrFail){
            //跳转进入等待界面
            Intent intent = new Intent(mContext, WaitActivity.class);
            intent.putExtra("topic_id", topic_id);
            mContext.startActivity(intent);
            finish();
        }
    }
}
