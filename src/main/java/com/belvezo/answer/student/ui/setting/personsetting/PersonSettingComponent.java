/*
 * Dagger component for the person-settings screen, in ActivityScope. It takes app-level objects
 * from AppComponent and the Activity from ActivityModule, and injects only PersonSettingActivity.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, PersonSettingMoudle.class})
public interface PersonSettingComponent {
    void inject(PersonSettingActivity personSettingActivity);
}
