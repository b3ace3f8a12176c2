package com.mirenor.librarys.record.poly;

import android.content.Context;
import android.util.AttributeSet;

/** The recorded-course player's view; the main version's PolyvPlayerPreviewView does the work. */
public class PolyvPlayerPreviewView extends com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerPreviewView {
    public PolyvPlayerPreviewView(Context context) {
        super(context);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
