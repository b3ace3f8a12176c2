package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerQuestionView does the work. */
public class PolyvPlayerQuestionView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerQuestionView {
    public PolyvPlayerQuestionView(Context context) {
        super(context);
    }

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
