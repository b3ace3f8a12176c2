package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.belvezo.answer.student.utils.DensityUtil;

/**
 * 手势调节亮度时在播放区域中间显示的百分比提示，手势结束后稍后消失。
 */
public class PolyvPlayerLightView extends TextView {

    private static final int HIDE_DELAY = 500;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(DensityUtil.dip2px(context, 6));
        setBackground(bg);
        int padH = DensityUtil.dip2px(context, 16);
        int padV = DensityUtil.dip2px(context, 10);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /**
     * 显示亮度百分比
     *
     * @param slideEnd 手势是否已结束，结束后提示稍后消失
     */
    public void setViewLightValue(int value, boolean slideEnd) {
        showTip("亮度 " + value + "%", slideEnd);
    }

    /**
     * Shows the text; once the gesture has ended it goes away after a moment.
     */
    protected void showTip(String text, boolean slideEnd) {
        removeCallbacks(hideTask);
        setText(text);
        setVisibility(VISIBLE);
        if (slideEnd) {
            postDelayed(hideTask, HIDE_DELAY);
        }
    }

    public void hide() {
        removeCallbacks(hideTask);
        setVisibility(GONE);
    }
}
