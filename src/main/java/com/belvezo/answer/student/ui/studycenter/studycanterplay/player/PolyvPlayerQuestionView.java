/*
 * Question overlay built on PolyvPlayerAuditionView. It renames the inherited title to 视频问答 and
 * adds a hidden tips TextView to the inherited panel. Each show clears any earlier tip before the
 * parent displays the question, and showAnswerTips later reveals a message in that slot.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 视频中插的问答（type为0）：弹出时暂停视频，跳过后继续播放；可显示答题提示。
 */
public class PolyvPlayerQuestionView extends PolyvPlayerAuditionView {

    private final TextView tipsView;

    public PolyvPlayerQuestionView(Context context) {
        this(context, null);
    }

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        title.setText("视频问答");
        tipsView = new TextView(context);
        tipsView.setTextColor(0xFFFFFFFF);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipsView.setVisibility(GONE);
        // Index 1 puts the tip directly after the panel's first child instead of at the end.
        panel.addView(tipsView, 1);
    }

    /**
     * 弹出问答并暂停视频
     */
    @Override
    public void show(PolyvQuestionVO questionVO) {
        // Cleared first, so a tip shown for one question never carries over to the next.
        tipsView.setVisibility(GONE);
        super.show(questionVO);
    }

    /**
     * 显示答题提示
     */
    public void showAnswerTips(String msg) {
        tipsView.setText(msg);
        tipsView.setVisibility(VISIBLE);
    }
}
