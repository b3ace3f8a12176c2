/*
 * Volume hint for the player gesture. It formats the value as 音量 N% and passes it, with the
 * gesture-end flag, to showTip inherited from PolyvPlayerLightView.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 手势调节音量时在播放区域中间显示的百分比提示，手势结束后稍后消失。
 */
public class PolyvPlayerVolumeView extends PolyvPlayerLightView {

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示音量百分比
     *
     * @param slideEnd 手势是否已结束，结束后提示稍后消失
     */
    public void setViewVolumeValue(int value, boolean slideEnd) {
        // value is printed as given: 40 shows 音量 40%. Nothing here clamps it to 0–100.
        showTip("音量 " + value + "%", slideEnd);
    }
}
