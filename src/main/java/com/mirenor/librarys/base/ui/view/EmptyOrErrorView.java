package com.mirenor.librarys.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a page shows instead of its content when there is none or it failed to load: a picture, a
 * title, a description and, with a retry listener, a tap to try again.
 */
public class EmptyOrErrorView extends LinearLayout {
    private final ImageView image;
    private final TextView title;
    private final TextView description;

    public EmptyOrErrorView(Context context) {
        this(context, null);
    }

    public EmptyOrErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        title = new TextView(context);
        description = new TextView(context);
        title.setGravity(Gravity.CENTER);
        description.setGravity(Gravity.CENTER);
        addView(image);
        addView(title);
        addView(description);
    }

    public void setData(int imageRes, String titleText, String descriptionText, View.OnClickListener retry) {
        image.setImageResource(imageRes);
        title.setText(titleText);
        description.setText(descriptionText);
        setOnClickListener(retry);
        setClickable(retry != null);
    }
}
