package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerAuditionView does the work. */
public class PolyvPlayerAuditionView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerAuditionView {
    public PolyvPlayerAuditionView(Context context) {
        super(context);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
