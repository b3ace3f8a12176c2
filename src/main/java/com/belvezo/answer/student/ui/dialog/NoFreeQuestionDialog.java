/*
 * Builds a centred notice dialog with two text lines and one acknowledge label. The text and hint
 * passed to the constructor are written into the two labels in initView, and again on every show()
 * while they are bound. The caller's listener handles clicks on the acknowledge label.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;

public class NoFreeQuestionDialog extends BaseCenterDialog {

    @BindView(R.id.tv_nfq_know)
    TextView tv_nfq_know;
    @BindView(R.id.tv_nfq_1_1)
    TextView tv_nfq_1_1;
    @BindView(R.id.tv_nfq_1_2)
    TextView tv_nfq_1_2;

    private View.OnClickListener onClickListener;
    private String text;
    private String hint;

    public NoFreeQuestionDialog(Context context, View.OnClickListener onClickListener, String text, String hint) {
        super(context);
        this.onClickListener = onClickListener;
        this.text = text;
        this.hint = hint;

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_nofree_question);
    }

    @Override
    protected void initView() {
        tv_nfq_1_1.setText(text);
        tv_nfq_1_2.setText(hint);
    }

    @Override
    protected void initEvent() {
        tv_nfq_know.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {

    }

    /**
     * Rewrites both labels before showing so they reflect the stored text and hint. The null check
     * on the first label stands for both, since they are bound together.
     */
    @Override
    public void show() {
        if (tv_nfq_1_1 != null) {
            tv_nfq_1_1.setText(text);
            tv_nfq_1_2.setText(hint);
        }
        super.show();
    }


}
