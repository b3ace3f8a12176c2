/*
 * Builds the whole dialog layout in code and sets it as the content view. The caller's content
 * sits on top, with a row of a confirming and a cancelling button below it.
 */
package com.belvezo.answer.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog with the given content and two buttons: the first runs the listener, the second closes it.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View content, String confirm, String cancel, View.OnClickListener onConfirm) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        Button confirmButton = new Button(context);
        confirmButton.setText(confirm);
        // The listener is attached exactly as given, and nothing here dismisses the dialog after
        // it runs.
        confirmButton.setOnClickListener(onConfirm);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancel);
        // The cancelling button does nothing except close the dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(confirmButton);
        buttons.addView(cancelButton);
        root.addView(buttons);
        setContentView(root);
    }
}
