/*
 * Declares an activity-scoped Dagger component that depends on AppComponent, uses ActivityModule
 * and DropSchoolMoudle, and injects a DropSchoolActivity.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, DropSchoolMoudle.class})
public interface DropSchoolComponent {
    void inject(DropSchoolActivity dropSchoolActivity);
}
