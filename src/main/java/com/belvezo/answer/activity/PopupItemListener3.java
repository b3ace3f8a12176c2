/*
 * Passes 4, not 3, to the activity's share2 and then dismisses the popup. The three entries pass
 * 1, 2 and 4.
 */
package com.belvezo.answer.activity;

import android.view.View;
import android.widget.PopupWindow;

/** Share menu entry 3: shares to WeChat Moments. */
class PopupItemListener3 implements View.OnClickListener {
    private final WebViewLibActivity activity;
    private final PopupWindow popupWindow;

    PopupItemListener3(WebViewLibActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.share2(4);
        popupWindow.dismiss();
    }
}
