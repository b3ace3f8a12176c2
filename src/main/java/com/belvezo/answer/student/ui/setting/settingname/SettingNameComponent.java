/*
 * Activity-scoped component for the nickname screen. It draws the application object and the HTTP
 * helper from AppComponent and the Activity from ActivityModule, and its single inject method
 * fills a SettingNameActivity.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class, SettingNameMoudle.class}
)
public interface SettingNameComponent {
  void inject(SettingNameActivity settingNameActivity);
}
