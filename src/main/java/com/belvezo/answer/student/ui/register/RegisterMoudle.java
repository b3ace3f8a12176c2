/*
 * Dagger module that keeps the RegisterActivity passed to its constructor and declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.register;

import dagger.Module;

@Module
public class RegisterMoudle {

    private RegisterActivity registerActivity;

    public RegisterMoudle(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }
}
