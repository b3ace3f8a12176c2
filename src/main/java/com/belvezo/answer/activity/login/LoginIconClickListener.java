/*
 * Switches the log-in popup's password field between hidden and shown text.
 */
package com.belvezo.answer.activity.login;

import android.view.View;
import android.widget.EditText;
import com.belvezo.answer.AppResources;

/**
 * Shows or hides the typed log-in password.
 */
public class LoginIconClickListener implements View.OnClickListener {
    private final LoginActivityNew activity;

    public LoginIconClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Looks the field up in the popup's content view on every click; the cast needs that view
        // to be an EditText.
        PasswordToggle.toggle((EditText) activity.loginPopup.getContentView()
                .findViewById(AppResources.ViewId.et_login_password));
    }
}
