/*
 * Black full-size cover with a 56dp play button in the middle. A tap on the button hides the cover
 * before it notifies the registered Callback, so the cover is already gone when the caller begins
 * loading. show makes the cover visible again, and hide takes it out of layout with GONE.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.utils.DensityUtil;

/**
 * 视频开播前的封面：中间一个播放按钮，点击后隐藏并回调开始加载视频。
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    /**
     * 点击开始播放的回调
     */
    public interface Callback {
        void onClickStart();
    }

    private Callback callback;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        // Clickable, so taps on the black area are taken by this view and do not fall through to
        // the views beneath it.
        setClickable(true);
        ImageView start = new ImageView(context);
        start.setImageResource(R.mipmap.btn_play);
        // LayoutParams take pixels, so 56dp goes through DensityUtil.dip2px and the button keeps
        // the same physical size at any screen density.
        int size = DensityUtil.dip2px(context, 56);
        addView(start, new LayoutParams(size, size, Gravity.CENTER));
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callback is registered, the tap only hides the cover.
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 显示视频vid的封面
     */
    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
