/*
 * Confirms the withdrawal password popup. An empty field only shows a toast and keeps the popup
 * open. Otherwise the text is stored on the withdrawal screen, the popup closes, and the
 * withdrawal is submitted.
 */
package com.belvezo.answer.student.activity.tixian;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/** The password popup's confirm: with a password given, the popup closes and the withdrawal is sent. */
class PasswordConfirmListener implements View.OnClickListener {
    private final TixianActivity activity;
    private final PopupWindow popup;
    private final TextView passwordView;

    PasswordConfirmListener(TixianActivity activity, PopupWindow popup, TextView passwordView) {
        this.activity = activity;
        this.popup = popup;
        this.passwordView = passwordView;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(passwordView.getText())) {
            Toast.makeText(activity, "请输入密码!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The password is set on the screen before submitWithdraw is called, so it is in place
        // when sending starts.
        activity.password = passwordView.getText().toString();
        popup.dismiss();
        activity.submitWithdraw();
    }
}
