/*
 * Dagger module that only stores the WelcomeActivity passed in and declares no provider methods.
 */
package com.belvezo.answer.student.ui.welcome;

import dagger.Module;

@Module
public class WelcomeMoudle {
    private WelcomeActivity welcomeActivity;

    public WelcomeMoudle(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

}
