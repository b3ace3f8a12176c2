/*
 * Starts a log-in with the account and password typed into the two fields this listener was built
 * with.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import android.widget.EditText;

/**
 * Logs in with the typed account and password.
 */
public class LoginClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;
    /**
     * Both fields are held and read only at click time, so each click uses the text as it is at
     * that moment.
     */
    private final EditText accountText;
    private final EditText passwordText;

    public LoginClickListener(LoginActivityNew activity, EditText accountText, EditText passwordText) {
        this.activity = activity;
        this.accountText = accountText;
        this.passwordText = passwordText;
    }

    /**
     * The account is trimmed and the password is sent exactly as typed; the action number tells
     * the screen what kind of log-in this is.
     */
    @Override
    public void onClick(View v) {
        // 1 is the screen's ACTION_LOGIN.
        activity.performLogin(accountText.getText().toString().trim(), passwordText.getText().toString(), 1);
    }
}
