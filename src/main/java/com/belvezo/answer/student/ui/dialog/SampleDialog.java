/*
 * Builds a centred two-choice dialog with an introduction text plus "again" and "finish" labels.
 * Their texts and click listeners come from the constructor and are applied in initEvent.
 * setFinishColor recolours the finish label, but it needs the views to be bound first.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;

public class SampleDialog extends BaseCenterDialog {

    @BindView(R.id.tv_sample_finish)
    TextView tv_sample_finish;
    @BindView(R.id.tv_sample_again)
    TextView tv_sample_again;
    @BindView(R.id.tv_sample_jianjie)
    TextView tv_sample_jianjie;
    private String jianjie;
    private String again;
    private String finish;
    private View.OnClickListener onClickListenerAgain;
    private View.OnClickListener onClickListenerFinish;

    /**
     * Only stores values; the texts and listeners reach the views in initEvent.
     */
    public SampleDialog(Context context, String jianjie, String again, String finish, View.OnClickListener onClickListenerAgain, View.OnClickListener onClickListenerFinish) {
        super(context);
        this.jianjie = jianjie;
        this.again = again;
        this.finish = finish;
        this.onClickListenerAgain = onClickListenerAgain;
        this.onClickListenerFinish = onClickListenerFinish;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_sample);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        tv_sample_jianjie.setText(jianjie);
        tv_sample_again.setText(again);
        tv_sample_finish.setText(finish);
        tv_sample_again.setOnClickListener(onClickListenerAgain);
        tv_sample_finish.setOnClickListener(onClickListenerFinish);
    }

    /**
     * colorId must be a color resource id, resolved through ContextCompat, not an ARGB value. An
     * id that names no color resource makes the lookup throw.
     */
    public void setFinishColor(int colorId) {
        tv_sample_finish.setTextColor(ContextCompat.getColor(mContext, colorId));
    }

    @Override
    protected void initData() {

    }

}
