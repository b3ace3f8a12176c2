// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the video of a recording. The stand-in plays no pictures, so it stays empty. */
public class GSVideoView extends View {

    public GSVideoView(Context context) {
        super(context);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the default picture (no video); the stand-in's view is empty anyway. */
    public void renderDefault() {
    }
}
