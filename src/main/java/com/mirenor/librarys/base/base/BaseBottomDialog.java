/*
 * Reuses BaseCenterDialog's creation sequence and changes only where the window is placed.
 */
package com.mirenor.librarys.base.base;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕底部弹出的对话框基类, full width; otherwise as BaseCenterDialog.
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    /**
     * Called from BaseCenterDialog.onCreate after the layout is set. Replaces the centred
     * 80%-width placement with a full-width strip at the bottom.
     */
    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
