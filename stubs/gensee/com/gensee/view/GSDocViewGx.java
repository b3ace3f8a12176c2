// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gensee.pdu.IGSDocView;

/** Shows the documents of a recording. The stand-in's recordings have none, so it stays empty. */
public class GSDocViewGx extends View implements IGSDocView {

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether touches on the document are ignored. */
    public void setTouchforbidden(boolean forbidden) {
    }
}
