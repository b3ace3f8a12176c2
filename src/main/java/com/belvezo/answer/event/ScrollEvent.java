package com.belvezo.answer.event;

import android.os.Bundle;

/**
 * A list scrolled: "firstVisiableItem" and "visibleItemCount" in the bundle.
 */
public class ScrollEvent {
    public Bundle bundle;

    public ScrollEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
