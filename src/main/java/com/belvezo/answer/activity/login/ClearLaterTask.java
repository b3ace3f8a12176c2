package com.belvezo.answer.activity.login;

import android.os.Handler;

/**
 * Base of the error tasks: asks the screen's handler to clear an error message after three seconds.
 */
abstract class ClearLaterTask implements Runnable {
    static final long DELAY = 3000;
    private final Handler handler;
    private final int what;

    ClearLaterTask(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        handler.sendEmptyMessageDelayed(what, DELAY);
    }
}
