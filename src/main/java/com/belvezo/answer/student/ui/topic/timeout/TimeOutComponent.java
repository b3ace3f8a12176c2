/*
 * Declares the activity-scoped component for the time-out screen, built on AppComponent and two
 * modules. Its single method injects a TimeOutActivity.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, TimeOutMoudle.class})
public interface TimeOutComponent {

    void inject(TimeOutActivity timeOutActivity);
}
