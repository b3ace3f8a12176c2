/*
 * Declares the activity-scoped injector for AdviertisementActivity. It takes app-wide objects from
 * AppComponent and the Activity from ActivityModule.
 */
package com.belvezo.answer.student.ui.adviertisement;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, AdviertisementMoudle.class})
public interface AdviertisementComponent {
    void inject(AdviertisementActivity activity);
}
