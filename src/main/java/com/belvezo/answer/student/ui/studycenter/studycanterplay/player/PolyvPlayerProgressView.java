/*
 * Hint shown while dragging sideways across the player. It builds a 快进 or 快退 label from the target
 * time and the total time, then hands it to showTip, inherited from PolyvPlayerLightView, together
 * with the gesture-end flag.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 左右滑动快进/快退时在播放区域中间显示的目标时间，手势结束后稍后消失。
 */
public class PolyvPlayerProgressView extends PolyvPlayerLightView {

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Both times go through PolyvPlayerMediaController.formatTime. For example, a rightward
        // swipe to 65000 of 300000 ms gives 快进, the formatted 65000, " / " and the formatted
        // 300000.
        showTip((isRightSwipe ? "快进 " : "快退 ") + PolyvPlayerMediaController.formatTime(position)
                + " / " + PolyvPlayerMediaController.formatTime(duration), slideEnd);
    }
}
