package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvezo.answer.student.utils.DensityUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 视频中插的语音问答（type为1）：弹出时暂停视频，跳过后继续播放。
 */
public class PolyvPlayerAuditionView extends FrameLayout {

    private PolyvVideoView videoView;
    protected final LinearLayout panel;
    protected final TextView title;

    public PolyvPlayerAuditionView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xB3000000);
        setClickable(true);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        title = new TextView(context);
        title.setText("语音问答");
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        panel.addView(title);

        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(0xFF21B66F);
        skip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = DensityUtil.dip2px(context, 12);
        skip.setPadding(pad, pad, pad, pad);
        panel.addView(skip);
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 弹出问答并暂停视频
     */
    public void show(PolyvQuestionVO questionVO) {
        if (videoView != null) {
            videoView.pause();
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
