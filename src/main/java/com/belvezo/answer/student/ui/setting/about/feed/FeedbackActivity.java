/*
 * Feedback form screen. The user types text and submits it through the injected FeedbackPresenter,
 * or opens a consultation page in a web view. initInject builds a DaggerFeedbackComponent and
 * injects this activity, which supplies the presenter the click handlers use. A submit tap opens a
 * loading dialog, then hands the text to the presenter. The presenter reports back through
 * sumbitOk, which closes the dialog, toasts and finishes, or sumbitError, which closes the dialog
 * and toasts the reason.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.webview.zixun.WebViewZiXunActivity;
import com.belvezo.answer.student.utils.StringUtils;

public class FeedbackActivity extends AutoBaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @BindView(R.id.ed_feedback)
    EditText edFeedback;
    @BindView(R.id.btn_feedback_tijiao)
    Button tvFeedbackTijiao;

    private FeedbackComponent feedbackComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initInject() {
        // build() throws unless appComponent and activityModule are both set; the call order does
        // not matter. feedbackMoudle is only null-checked.
        feedbackComponent = DaggerFeedbackComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .feedbackMoudle(new FeedbackMoudle(this))
                .build();
        feedbackComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(R.string.ac_feedback_title_text);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void sumbitStart() {
        loadingDialog(true, getString(R.string.xiaoqu_fankui_submit_loading));
    }

    @Override
    public void sumbitOk() {
        // The dialog is dismissed before the toast and finish(), so it does not outlive the
        // activity.
        loadingDialog(false, getString(R.string.xiaoqu_fankui_submit_ok));
        showToast(getString(R.string.xiaoqu_fankui_submit_ok), 0);
        finish();
    }

    @Override
    public void sumbitError(String whyError) {
        // Dismisses the dialog with empty text and leaves the screen open so the user can edit and
        // resubmit.
        loadingDialog(false, "");
        showToast(whyError, 0);
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.top_bar_tv_right_pic)
    public void zixun() {
        // When isNotEmpty rejects the URL, a toast is shown instead of opening the web view.
        String url = mPresenter.getZiXunUrl();
        if (StringUtils.isNotEmpty(url)) {
            Intent intent = new Intent(mContext, WebViewZiXunActivity.class);
            intent.putExtra("url", url);
            // The type extra is stored as a long (1001L), so the receiving activity must read it
            // with a long getter.
            intent.putExtra("type", 1001L);
            startActivity(intent);
        } else {
            showToast(getString(R.string.ac_feedback_btn_text_null_qq), 0);
        }
    }

    /**
     * Tapping submit always shows the loading dialog first; the typed text, even if empty, is
     * passed unchanged and any validation is left to the presenter.
     */
    @OnClick(R.id.btn_feedback_tijiao)
    public void feedbackUpload() {
        sumbitStart();
        mPresenter.feedbackUpload(edFeedback.getText().toString());
    }
}
