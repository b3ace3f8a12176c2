package com.mirenor.librarys.base.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕居中的对话框基类
 * The layout is set and the views are bound when the dialog is first shown; then initView,
 * initEvent and initData run once.
 */
public abstract class BaseCenterDialog extends Dialog {

    protected Context mContext;

    public BaseCenterDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public BaseCenterDialog(Context context, boolean cancelable) {
        super(context);
        this.mContext = context;
        setCancelable(cancelable);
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
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        placeWindow(window);
        ViewBindings.bind(this, window.getDecorView());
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
}
