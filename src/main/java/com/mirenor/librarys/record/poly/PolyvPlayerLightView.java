package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerLightView does the work. */
public class PolyvPlayerLightView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerLightView {
    public PolyvPlayerLightView(Context context) {
        super(context);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
