package com.mirenor.librarys.genseelive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The floating "rate this lesson" button over a player. */
public class EvaluateDragView extends TextView {
    public EvaluateDragView(Context context) {
        super(context);
    }

    public EvaluateDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
