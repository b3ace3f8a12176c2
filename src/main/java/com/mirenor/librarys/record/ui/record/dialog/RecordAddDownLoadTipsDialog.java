package com.mirenor.librarys.record.ui.record.dialog;

import android.content.Context;
import android.view.View;

import com.mirenor.librarys.playback.dialog.AddDownLoadTipsDialog;

/** Tells that the lesson was added to the downloads (or already is); the link opens the list. */
public class RecordAddDownLoadTipsDialog extends AddDownLoadTipsDialog {
    public RecordAddDownLoadTipsDialog(Context context, boolean isAddTask, View.OnClickListener listener) {
        super(context, isAddTask, listener);
    }
}
