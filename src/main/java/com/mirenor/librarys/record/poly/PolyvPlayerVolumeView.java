package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerVolumeView does the work. */
public class PolyvPlayerVolumeView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerVolumeView {
    public PolyvPlayerVolumeView(Context context) {
        super(context);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
