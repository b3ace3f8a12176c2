/*
 * Changes a view's width, height or margins from code by editing its current LayoutParams and
 * setting them back, converting dp through DensityUtil where a method takes dp. Every setter needs
 * the view to already have LayoutParams.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 代码中修改控件宽高和边距
 */
public class LayoutUtil {

    /**
     * 设置父布局为LinearLayout的控件高度，单位dp
     */
    public static void setParamsLL(View view, int heightDp, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = DensityUtil.dip2px(context, heightDp);
        view.setLayoutParams(params);
    }

    /**
     * 设置父布局为LinearLayout的控件宽度，单位dp
     */
    public static void setParamsWidthtLL(View view, int widthDp, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = DensityUtil.dip2px(context, widthDp);
        view.setLayoutParams(params);
    }

    /**
     * 设置父布局为RelativeLayout的控件高度，单位dp
     */
    public static void setParamsRV(View view, int heightDp, Context context) {
        setParamsRV(view, DensityUtil.dip2px(context, heightDp));
    }

    /**
     * 设置父布局为RelativeLayout的控件高度，单位px
     */
    public static void setParamsRV(View view, int heightPx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = heightPx;
        view.setLayoutParams(params);
    }

    /**
     * 设置父布局为RelativeLayout的控件边距，单位px
     */
    public static void setParamsRVMarginPx(View view, int left, int top, int right, int bottom) {
        // The cast requires the view's params to extend MarginLayoutParams, as those of
        // LinearLayout and RelativeLayout children do.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * 语音条宽度（dp）：最短70dp，每秒加4dp，最长不超过屏幕宽度的一半
     *
     * @param duration 语音时长，毫秒
     */
    public static int durationToWidth(long duration, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int maxDp = (int) (context.getResources().getDisplayMetrics().widthPixels / density / 2);
        // Example: a 10 000 ms clip gives 70 + 10 × 4 = 110 dp; on a 360 dp-wide screen the cap is
        // 180 dp, so a 30 s clip (190 dp) is cut to 180.
        int width = 70 + (int) (duration / 1000) * 4;
        // The outer max keeps 70 dp as a floor even when half the screen is narrower than 70 dp.
        return Math.max(70, Math.min(width, maxDp));
    }
}
