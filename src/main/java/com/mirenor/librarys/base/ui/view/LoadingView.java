/*
 * Shows a progress spinner with a caption text under it, in one centred vertical column. The
 * constructors and setLoadingText follow the same rule: the caption is visible only while it has
 * text.
 */
package com.mirenor.librarys.base.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with an optional caption under it. */
public class LoadingView extends LinearLayout {
    private final TextView text;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, String loadingText) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text);
        setLoadingText(loadingText);
    }

    public void setLoadingText(String loadingText) {
        text.setText(loadingText);
        // Null or "" sets GONE, not INVISIBLE, so the empty caption takes no space and the spinner
        // stays centred on its own.
        text.setVisibility(loadingText == null || loadingText.isEmpty() ? GONE : VISIBLE);
    }
}
