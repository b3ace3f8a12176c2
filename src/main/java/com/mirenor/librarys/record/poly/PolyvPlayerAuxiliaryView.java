package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerAuxiliaryView does the work. */
public class PolyvPlayerAuxiliaryView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerAuxiliaryView {
    public PolyvPlayerAuxiliaryView(Context context) {
        super(context);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
