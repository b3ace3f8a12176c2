package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerMediaController does the work. */
public class PolyvPlayerMediaController extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerMediaController {
    public PolyvPlayerMediaController(Context context) {
        super(context);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
