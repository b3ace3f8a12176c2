package com.belvezo.answer.activity;

/** Tells how a share of the second web page ended. */
class ShareResultListener extends ShareListener {

    ShareResultListener(WebViewLibActivity2 activity) {
        super(activity);
    }
}
