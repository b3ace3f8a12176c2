/*
 * Declares the activity-scoped injector for DianTaiActivity. It draws app-wide objects from
 * AppComponent and uses ActivityModule and DianTaiMoudle.
 */
package com.belvezo.answer.student.ui.diantai;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, DianTaiMoudle.class})
public interface DianTaiComponent {
    void inject(DianTaiActivity activity);
}
