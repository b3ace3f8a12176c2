/*
 * Runs a bottom-anchored payment prompt whose two views forward taps to caller listeners. The
 * first listener goes to bt_zhifu_go and the second to iv_zhifu_close.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseUpDialog;

/**
 * 充值弹出框
 */
public class ChongZhiDialog extends BaseUpDialog {

    @BindView(R.id.iv_zhifu_close)
    ImageView iv_zhifu_close;
    @BindView(R.id.bt_zhifu_go)
    Button bt_zhifu_go;

    private View.OnClickListener onClickListener1, onClickListener2;

    public ChongZhiDialog(Context context, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
        super(context);
        this.onClickListener1 = onClickListener1;
        this.onClickListener2 = onClickListener2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_chongzhi);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        // The dialog has no close handling of its own, so any dismissal on iv_zhifu_close must
        // come from onClickListener2.
        bt_zhifu_go.setOnClickListener(onClickListener1);
        iv_zhifu_close.setOnClickListener(onClickListener2);
    }

    @Override
    protected void initData() {

    }
}
