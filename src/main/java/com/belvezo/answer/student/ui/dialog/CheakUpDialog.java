/*
 * Runs an update prompt that shows the text passed in and hands the bt_check_up tap to the caller.
 * The type value decides whether the prompt can be closed. With 0, both the close icon and Back
 * only show a toast. With 1, both close the dialog. The dismiss override means that with any type
 * other than 1, a dismiss call shows a download toast and relabels the button instead of closing.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;
import com.belvezo.answer.student.utils.Utils;

/**
 * 解答应用升级弹出框
 */
public class CheakUpDialog extends BaseCenterDialog {

    @BindView(R.id.iv_check_colse)
    ImageView iv_check_colse;
    @BindView(R.id.iv_check_gou_or_nogou)
    ImageView iv_check_gou_or_nogou;
    @BindView(R.id.tv_check_jianjie)
    TextView tv_check_jianjie;
    @BindView(R.id.bt_check_up)
    Button bt_check_up;
    @BindView(R.id.rv_check_gou_or_nogou)
    RelativeLayout rv_check_gou_or_nogou;

    /**
     * 0 blocks closing and 1 allows it. Any other value makes the close icon and Back do nothing
     * and turns dismiss into the relabel path.
     */
    private int type;
    private String jianjie;
    private View.OnClickListener onClickListenerUp;

    public CheakUpDialog(Context context, String jianjie, int type, View.OnClickListener onClickListenerUp) {
        super(context);
        this.jianjie = jianjie;
        this.type = type;
        this.onClickListenerUp = onClickListenerUp;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_cheak_up);
    }

    @Override
    protected void initView() {
        tv_check_jianjie.setText(jianjie);
    }

    @OnClick(R.id.iv_check_colse)
    public void cencel() {
        // With type 1 this calls the overridden dismiss, which then closes through super.dismiss.
        if (type == 0) {
            Utils.showToast(mContext, mContext.getString(R.string.check_up_must), Toast.LENGTH_LONG);
        } else if (type == 1) {
            dismiss();
        }
    }

    @Override
    protected void initEvent() {
        bt_check_up.setOnClickListener(onClickListenerUp);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        if (type == 0) {
            Utils.showToast(mContext, mContext.getString(R.string.check_up_must), Toast.LENGTH_LONG);
        } else if (type == 1) {
            super.onBackPressed();
        }
    }

    @Override
    public void show() {
        // Guards against showing an already visible dialog when show is called repeatedly.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // With type other than 1, the dialog stays open. For example, with type 0, a caller's
        // dismiss after starting the download leaves the prompt up with bt_check_up reading
        // "正在下载".
        if (type == 1) {
            super.dismiss();
        } else {
            Toast.makeText(mContext, "下载进度可在通知栏查看", Toast.LENGTH_LONG).show();
            bt_check_up.setText("正在下载");
        }
    }
}
