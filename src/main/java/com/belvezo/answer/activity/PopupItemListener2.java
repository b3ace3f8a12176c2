/*
 * Passes 2 to the activity's share2 and then dismisses the popup, so sharing starts before the
 * menu closes. The three menu entries pass 1, 2 and 4.
 */
package com.belvezo.answer.activity;

import android.view.View;
import android.widget.PopupWindow;

/** Share menu entry 2: shares to WeChat. */
class PopupItemListener2 implements View.OnClickListener {
    private final WebViewLibActivity activity;
    private final PopupWindow popupWindow;

    PopupItemListener2(WebViewLibActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.share2(2);
        popupWindow.dismiss();
    }
}
