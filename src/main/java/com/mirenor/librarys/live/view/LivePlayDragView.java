package com.mirenor.librarys.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mirenor.librarys.playback.view.PlayBackDragView;

/**
 * Holds the live lesson's video or document: the replay's drag view (draggable while it is the small
 * floating one, a tap without a drag is a click).
 */
public class LivePlayDragView extends PlayBackDragView {
    public LivePlayDragView(Context context) {
        super(context);
    }

    public LivePlayDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
