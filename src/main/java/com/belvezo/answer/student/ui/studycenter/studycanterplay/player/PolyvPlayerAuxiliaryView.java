package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvezo.answer.student.utils.ImgManager;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 广告和片头的图片层，盖在视频上。视频已开始而处于暂停时出现的广告为暂停广告。
 */
public class PolyvPlayerAuxiliaryView extends FrameLayout {

    private final ImageView imageView;
    private PolyvVideoView videoView;
    private boolean pauseAdvert;

    public PolyvPlayerAuxiliaryView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 显示广告
     */
    public void show(PolyvADMatterVO adMatter) {
        pauseAdvert = videoView != null && videoView.isInPlaybackState() && !videoView.isPlaying();
        setVisibility(VISIBLE);
    }

    /**
     * 显示片头图片
     */
    public void show(String url) {
        pauseAdvert = false;
        ImgManager.loaderWrap(getContext(), url, 0, imageView);
        setVisibility(VISIBLE);
    }

    /**
     * 当前显示的是否为暂停广告
     */
    public boolean isPauseAdvert() {
        return pauseAdvert && getVisibility() == VISIBLE;
    }

    public void hide() {
        pauseAdvert = false;
        imageView.setImageDrawable(null);
        setVisibility(GONE);
    }
}
