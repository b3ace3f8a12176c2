/*
 * Copies the code field into activity.channelCode after every edit; only afterTextChanged does any
 * work.
 */
package com.belvezo.answer.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed SMS code on the screen (channelCode, which the registration sends).
 */
public class VerifyCodeTextWatcher implements TextWatcher {
    private final RegisterActivityNew activity;

    public VerifyCodeTextWatcher(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so "  1234 " is kept as "1234"; a cleared field leaves an empty
        // string, not null.
        activity.channelCode = s.toString().trim();
    }
}
