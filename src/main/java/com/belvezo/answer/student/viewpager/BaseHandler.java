package com.belvezo.answer.student.viewpager;

import android.os.Handler;
import android.os.Looper;

/** The carousel's timer, on the main thread. */
class BaseHandler extends Handler {
    BaseHandler() {
        super(Looper.getMainLooper());
    }
}
