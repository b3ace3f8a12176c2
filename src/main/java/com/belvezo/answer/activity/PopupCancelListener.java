/*
 * Dismisses the share popup it was given. The activity argument is taken but not kept, so a tap
 * changes nothing else.
 */
package com.belvezo.answer.activity;

import android.view.View;
import android.widget.PopupWindow;

/** The share menu's cancel button. */
class PopupCancelListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    PopupCancelListener(WebViewLibActivity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
