package com.belvezo.answer.student.activity;

import org.xutils.common.Callback;

/** A request's answer as text; failures and ends need nothing. */
abstract class StringCallback implements Callback.CommonCallback<String> {

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
