package com.belvezo.answer.student.activity.tixian;

import android.view.View;
import android.widget.PopupWindow;

/** The password popup's cancel: closes the popup, nothing is sent. */
class PasswordCancelListener implements View.OnClickListener {
    private final TixianActivity activity;
    private final PopupWindow popup;

    PasswordCancelListener(TixianActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
