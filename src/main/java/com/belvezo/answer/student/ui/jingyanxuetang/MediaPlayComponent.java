/*
 * Declares an activity-scoped Dagger graph that takes the application and HttpMethods from
 * AppComponent and can inject only MediaPlayActivity.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class, MediaPlayMoudle.class}
)
public interface MediaPlayComponent {
  void inject(MediaPlayActivity mediaPlayActivity);
}
