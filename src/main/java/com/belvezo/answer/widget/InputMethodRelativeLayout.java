/*
 * Works out when the soft keyboard shows or hides from changes in this layout's own height. It
 * reports each change to up to two optional listeners, one for each listener interface.
 */
package com.belvezo.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that tells when the soft keyboard shows or hides, taken from its height shrinking or
 * growing by more than a quarter of the screen.
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    public interface OnSizeChangedListenner {
        void onSizeChange(boolean keyboardShown, int w, int h);
    }

    public interface KeyboardListener {
        void onSoftKeyboardChanged(boolean isShow, int w, int h);
    }

    private OnSizeChangedListenner sizeListener;
    private KeyboardListener keyboardListener;

    public InputMethodRelativeLayout(Context context) {
        super(context);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
        sizeListener = listener;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first layout, where the old size is zero, and any width change such as a
        // rotation, because neither is a keyboard event.
        if (oldw == 0 || oldh == 0 || w != oldw) {
            return;
        }
        // A change smaller than a quarter of the screen height is taken as ordinary resizing and
        // ignored. On a 1920 px screen, a drop from 1800 to 1400 (400 px) is below the 480 px
        // limit, while a drop to 1000 counts as shown.
        int limit = getResources().getDisplayMetrics().heightPixels / 4;
        if (Math.abs(oldh - h) < limit) {
            return;
        }
        boolean shown = h < oldh;
        if (sizeListener != null) {
            sizeListener.onSizeChange(shown, w, h);
        }
        if (keyboardListener != null) {
            keyboardListener.onSoftKeyboardChanged(shown, w, h);
        }
    }
}
