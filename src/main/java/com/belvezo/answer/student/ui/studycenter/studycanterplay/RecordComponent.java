/*
 * Declares an activity-scoped component that depends on AppComponent, uses ActivityModule and
 * RecordMoudle, and injects RecordActivity.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {ActivityModule.class,RecordMoudle.class}
)
public interface RecordComponent {
  void inject(RecordActivity recordActivity);
}
