/*
 * Dagger component for the waiting screen. It builds on the bindings that AppComponent exposes
 * plus ActivityModule and WaitMoudle, and @ActivityScope ties scoped bindings to one component
 * instance.
 */
package com.belvezo.answer.student.ui.topic.wait;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, WaitMoudle.class})
public interface WaitComponent
{
    void inject(WaitActivity activity);
}
