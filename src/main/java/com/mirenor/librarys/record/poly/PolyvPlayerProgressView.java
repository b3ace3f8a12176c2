package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerProgressView does the work. */
public class PolyvPlayerProgressView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerProgressView {
    public PolyvPlayerProgressView(Context context) {
        super(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
