/*
 * Activity-scoped component that takes the application and HTTP client from AppComponent and the
 * Activity from ActivityModule. Its only job is to inject HaoWenActivity.
 */
package com.belvezo.answer.student.ui.haowen;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, HaoWenMoudle.class})
public interface HaoWenComponent {
    void inject(HaoWenActivity activity);
}
