// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which Maven Central does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the inflated custom layout once, to wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
