/*
 * Dagger component for the study-center activity scope: it takes application-wide bindings from
 * AppComponent, adds its two modules, and inject fills the activity's @Inject members.
 */
package com.belvezo.answer.student.ui.studycenter;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class,StudyCenterMoudle.class})
public interface StudyCenterComponent {

    void inject(StudyCenterActivity studyCenterActivity);

}
