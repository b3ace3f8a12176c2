package com.belvezo.answer.student.activity.tixian;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * The withdrawal screen's answers on the main thread: BALANCE sets the balance the amount is checked
 * against; WITHDRAWN shows the server's text and closes the screen; REFUSED and FAILED show the text.
 */
class TixianHandler extends Handler {
    static final int BALANCE = 1;
    static final int WITHDRAWN = 2;
    static final int REFUSED = 3;
    static final int FAILED = 4;

    private final TixianActivity activity;

    TixianHandler(TixianActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BALANCE:
                activity.balance = (Float) msg.obj;
                break;
            case WITHDRAWN:
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            default:
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
