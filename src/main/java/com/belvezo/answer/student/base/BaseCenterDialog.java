package com.belvezo.answer.student.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 屏幕居中的对话框基类
 * The layout is set and the views are bound when the dialog is first shown; then initView,
 * initEvent and initData run once.
 */
public abstract class BaseCenterDialog extends Dialog {

    protected Context mContext;
    private Unbinder mUnBinder;

    public BaseCenterDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected abstract void loadViewLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadViewLayout();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        placeWindow(getWindow());
        mUnBinder = ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
    }

    /**
     * Centres the dialog at four fifths of the screen's width.
     */
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Releases the bound views; safe to call when the dialog was never shown.
     */
    public void unbind() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
}
