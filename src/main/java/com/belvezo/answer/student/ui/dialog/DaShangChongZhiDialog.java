/*
 * Shows a dialog with two amount texts, a go button wired to the caller's listener, and a cancel
 * button that only dismisses. The amounts come from the constructor and can be replaced on each
 * show(String, String) call.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;

/**
 * 打赏充值
 * */

public class DaShangChongZhiDialog extends BaseCenterDialog {
    @BindView(R.id.tv_dashang_all_money)
    TextView tv_dashang_all_money;
    @BindView(R.id.tv_dashang_zf_money)
    TextView tv_dashang_zf_money;
    @BindView(R.id.tv_dashangcz_go)
    TextView tv_dashangcz_go;
    private String  zf_money;
    private String  all_money;

    @OnClick(R.id.tv_dashangcz_quxiao)
    public void cencelOnclick(){
        dismiss();
    }

    private View.OnClickListener onClickListener;

    public DaShangChongZhiDialog(Context context, View.OnClickListener onClickListener,String  zf_money,String  all_money) {
        super(context);
        this.onClickListener = onClickListener;
        this.zf_money = zf_money;
        this.all_money = all_money;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_dashang_chongzhi);
    }

    @Override
    protected void initView() {
        tv_dashang_zf_money.setText(zf_money);
        tv_dashang_all_money.setText(all_money);
    }

    @Override
    protected void initEvent() {
        // Only the caller's listener handles the go tap; the dialog does not dismiss itself here.
        tv_dashangcz_go.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {

    }


    public void show(String  zf_money,String  all_money) {
        this.zf_money = zf_money;
        this.all_money = all_money;
        // The check takes tv_dashang_zf_money as the sign that the views are bound. Once they are,
        // both texts are written here; otherwise only the fields change, and initView reads them
        // when it fills the texts.
        if (tv_dashang_zf_money != null) {
            tv_dashang_zf_money.setText(zf_money);
            tv_dashang_all_money.setText(all_money);
        }
        super.show();
    }
}
