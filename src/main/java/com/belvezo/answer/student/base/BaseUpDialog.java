/*
 * Same lifecycle as the centred dialog, but the window sits at the bottom of the screen at full
 * width, with its height following its content.
 */
package com.belvezo.answer.student.base;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从屏幕底部弹出的对话框基类
 */
public abstract class BaseUpDialog extends BaseCenterDialog {

    public BaseUpDialog(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
