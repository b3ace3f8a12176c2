package com.mirenor.librarys.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The spinning loading wheel; the main version's ProgressWheel draws it. */
public class ProgressWheel extends com.belvezo.answer.student.view.ProgressWheel {
    public ProgressWheel(Context context) {
        super(context);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
