/*
 * Declares the activity-scoped injector for TeacherInfoActivity, built on AppComponent's exposed
 * objects plus ActivityModule and TeacherInfoMoudle; its single method fills the activity's
 * fields.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, TeacherInfoMoudle.class})
public interface TeacherInfoComponent {
    void inject(TeacherInfoActivity teacherInfoActivity);

}
