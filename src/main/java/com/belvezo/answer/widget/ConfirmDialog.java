package com.belvezo.answer.widget;

import android.content.Context;
import android.view.View;

/**
 * A question with a confirming and a cancelling button: the same dialog as MyDialog.
 */
public class ConfirmDialog extends MyDialog {

    public ConfirmDialog(Context context, View content, String confirm, String cancel, View.OnClickListener onConfirm) {
        super(context, content, confirm, cancel, onConfirm);
    }
}
