// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The second player that shows advertisements and teasers. The stand-in has none to show. */
public class PolyvAuxiliaryVideoView extends FrameLayout {
    private View bufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void hide() {
        setVisibility(View.GONE);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
    }
}
