/*
 * After each edit, checks the nickname and posts an error event when it contains any character
 * other than digits, ASCII letters, underscore, at sign or dot.
 */
package com.belvezo.answer.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports a nickname with characters other than digits, letters, _, @ and . (the tv_ctx_tip_error event).
 */
public class NicknameTextWatcher implements TextWatcher {

    public NicknameTextWatcher(LoginActivityNew activity) {
    }

    public NicknameTextWatcher(RegisterActivityNew activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The pattern ends in *, so an empty nickname passes; "ab c" fails because of the space.
        if (!s.toString().matches("[0-9A-Za-z_@.]*")) {
            ServerAnswer.postError("tv_ctx_tip_error", null);
        }
    }
}
