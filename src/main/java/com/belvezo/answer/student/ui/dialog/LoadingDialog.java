/*
 * Builds a centred dialog with a spinning green progress wheel and an optional message.
 * setLoadingText stores the message and initView applies it once the label is bound, so the
 * message can be set before or after the views exist.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.view.ProgressWheel;

public class LoadingDialog extends BaseCenterDialog {

    @BindView(R.id.progresswheel_loading)
    ProgressWheel progresswheel_loading;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    private String text;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_loading);
    }

    @Override
    protected void initView() {
        progresswheel_loading.setBarColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        progresswheel_loading.spin();
        // Null or empty text is skipped, so the label keeps whatever text it already shows.
        if (StringUtils.isNotEmpty(text)) {
            tv_loading.setText(text);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Stores the text for initView and updates the label at once only if it is already bound.
     */
    public void setLoadingText(String text) {
        this.text = text;
        if (tv_loading != null) {
            tv_loading.setText(text);
        }
    }
}
