package com.belvezo.answer.student.ui.studycenter.classdetails;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

/**
 * Activity-scoped Dagger component that injects ClassDetailsActivity using bindings from
 * AppComponent and the ActivityModule and ClassDetailsMoudle modules.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {ActivityModule.class, ClassDetailsMoudle.class})
public interface ClassDetailsComponent {
    void inject(ClassDetailsActivity classDetailsActivity);
}
