/*
 * Dagger module that holds the LoginActivity it was built with and declares no provider methods.
 */
package com.belvezo.answer.student.ui.login;

import dagger.Module;

@Module
public class LoginMoudle {
    private LoginActivity loginActivity;

    public LoginMoudle(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

}
