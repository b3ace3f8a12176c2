package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.belvezo.answer.student.utils.DensityUtil;

/**
 * 左右滑动快进/快退时在播放区域中间显示的目标时间，手势结束后稍后消失。
 */
public class PolyvPlayerProgressView extends TextView {

    private static final int HIDE_DELAY = 500;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * 显示“快进/快退 目标时间 / 总时长”
     *
     * @param position    目标位置（毫秒），小于0按0显示
     * @param duration    总时长（毫秒）
     * @param slideEnd    手势是否已结束，结束后提示稍后消失
     * @param isRightSwipe 向右滑为快进，向左滑为快退
     */
    public void setViewProgressValue(int position, int duration, boolean slideEnd, boolean isRightSwipe) {
        removeCallbacks(hideTask);
        setText((isRightSwipe ? "快进 " : "快退 ") + PolyvPlayerMediaController.formatTime(position)
                + " / " + PolyvPlayerMediaController.formatTime(duration));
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
