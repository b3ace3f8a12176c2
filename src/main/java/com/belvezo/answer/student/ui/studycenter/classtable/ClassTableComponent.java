/*
 * Declares an activity-scoped Dagger component that draws on AppComponent and on the
 * ActivityModule and ClassTableMoudle modules. Its one inject method fills a ClassTableActivity's
 * fields.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
    modules = {ActivityModule.class, ClassTableMoudle.class})
public interface ClassTableComponent {
  void inject(ClassTableActivity view);
}
