/*
 * Activity-scoped component that needs an AppComponent and declares ActivityModule and
 * TeacherListMoudle; its only job is injecting TeacherListAcitvity.
 */
package com.belvezo.answer.student.ui.teacherlist;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, TeacherListMoudle.class})
public interface TeacherListComponent {

    void inject(TeacherListAcitvity teacherListAcitvity);

}
