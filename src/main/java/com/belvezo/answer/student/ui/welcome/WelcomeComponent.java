/*
 * Activity-scoped Dagger component that depends on AppComponent, lists ActivityModule and
 * WelcomeMoudle, and injects WelcomeActivity.
 */
package com.belvezo.answer.student.ui.welcome;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, WelcomeMoudle.class})
public interface WelcomeComponent {
    void inject(WelcomeActivity welcomeActivity);
}
