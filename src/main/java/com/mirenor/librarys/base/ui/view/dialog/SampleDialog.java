/*
 * Centered, full-width confirm dialog with a message, a left button and an optional right button
 * separated by a divider. The constructors only store their arguments. onCreate applies them by
 * running initView, initData and initEvent in that order, so the views exist before listeners are
 * attached. Before onCreate the view fields are null and most setters do nothing. setTvLeftString
 * is the exception, because it also stores the text for initView to use.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvezo.answer.student.R;

public class SampleDialog extends Dialog {

    protected Context mContext;

    public TextView sampleDialogTvContent;
    public TextView sampleDialogTvLeft;
    public TextView sampleDialogTvRight;
    public View sampleDialogViewFengexian;
    public TextView sampleDialogTvTip;
    private String tip;
    private String content;
    private String rightStr;
    private String leftStr;

    private View.OnClickListener onClickListenerLeft;
    private View.OnClickListener onClickListenerRight;

    public SampleDialog(Context context, String content, String leftStr, View.OnClickListener onClickListenerLeft, String rightStr, View.OnClickListener onClickListenerRight) {
        super(context);
        this.mContext = context;
        this.content = content;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        this.onClickListenerLeft = onClickListenerLeft;
        this.onClickListenerRight = onClickListenerRight;
    }

    /**
     * This is the single-button form: rightStr and the right listener stay null, so initView hides
     * the right button and the divider.
     */
    public SampleDialog(Context context, String content, String leftStr, View.OnClickListener onClickListenerLeft) {
        super(context);
        this.mContext = context;
        this.content = content;
        this.leftStr = leftStr;
        this.onClickListenerLeft = onClickListenerLeft;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_sample);
        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout draw its own shape, and setting lp.width
        // to the display width stretches the window across the screen instead of wrapping its
        // content.
        Window dialogWindow = this.getWindow();
        //设置对话框背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //设置Window弹出窗口的位置为居中
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗口的布局参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置布局参数的宽度为屏幕宽
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        sampleDialogTvTip = findViewById(R.id.sampleDialog_tv_tip);
        sampleDialogTvContent = findViewById(R.id.sampleDialog_tv_content);
        sampleDialogTvLeft = findViewById(R.id.sampleDialog_tv_left);
        sampleDialogTvRight = findViewById(R.id.sampleDialog_tv_right);
        sampleDialogViewFengexian = findViewById(R.id.sampleDialog_view_fengexian);
        // 初始化界面控件的值
        sampleDialogTvContent.setText(content);
        sampleDialogTvLeft.setText(leftStr);
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the right button
        // and the divider with GONE.
        if (!TextUtils.isEmpty(rightStr)) {
            sampleDialogTvRight.setVisibility(View.VISIBLE);
            sampleDialogViewFengexian.setVisibility(View.VISIBLE);
            sampleDialogTvRight.setText(rightStr);
        } else {
            sampleDialogTvRight.setVisibility(View.GONE);
            sampleDialogViewFengexian.setVisibility(View.GONE);
        }
    }

    protected void initData() {
        // The left listener is set even when it is null, which leaves the button with no click
        // action; the right listener is set only when one was given.
        sampleDialogTvLeft.setOnClickListener(onClickListenerLeft);
        if (onClickListenerRight != null) {
            sampleDialogTvRight.setOnClickListener(onClickListenerRight);
        }
    }

    /**
     * Empty hook that subclasses can override; it is called last in onCreate.
     */
    protected void initEvent() {

    }

    /**
     * 设置提示title
     *
     * @param str
     */
    public void setTvTipString(String str) {
        // Does nothing before onCreate because the view is still null, and the text is not stored
        // for later.
        if (sampleDialogTvTip != null) {
            sampleDialogTvTip.setText(str);
        }
    }

    /**
     * 设置提示内容
     *
     * @param str
     */
    public void setTvContentString(final String str) {
        if (sampleDialogTvContent != null) {
            // Posting defers setText to the view's message queue, so the text is applied on the UI
            // thread.
            sampleDialogTvContent.post(new Runnable() {
                @Override
                public void run() {
                    sampleDialogTvContent.setText(str);
                }
            });
        }
    }

    /**
     * 设置提示内容（富文本）
     *
     * @param str
     */
    public void setTvContentString(final SpannableStringBuilder str) {
        if (sampleDialogTvContent != null) {
            sampleDialogTvContent.post(new Runnable() {
                @Override
                public void run() {
                    sampleDialogTvContent.setText(str);
                }
            });
        }
    }

    /**
     * 右按钮的文字
     *
     * @param str
     */
    public void setTvRightString(final String str) {
        // Changes only the text, not the visibility or the stored rightStr, so the button stays
        // hidden if the dialog was built without a right button.
        if (sampleDialogTvRight != null) {
            sampleDialogTvRight.post(new Runnable() {
                @Override
                public void run() {
                    sampleDialogTvRight.setText(str);
                }
            });
        }
    }

    public void setTvLeftString(String str) {
        // The text is stored first so that a call made before the dialog is shown still reaches
        // initView.
        this.leftStr = str;
        if (sampleDialogTvLeft != null) {
            sampleDialogTvLeft.setText(str);
        }
    }

    public void setTvRightColor(int colorID) {
        if (sampleDialogTvRight != null) {
            // colorID is a color resource id, resolved through mContext.
            sampleDialogTvRight.setTextColor(ContextCompat.getColor(mContext, colorID));
        }
    }

    public void setTvLeftColor(int colorID) {
        if (sampleDialogTvLeft != null) {
            sampleDialogTvLeft.setTextColor(ContextCompat.getColor(mContext, colorID));
        }
    }
}
