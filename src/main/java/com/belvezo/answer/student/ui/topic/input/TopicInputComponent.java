/*
 * Dagger component in activity scope that injects TopicInputActivity, using bindings from
 * AppComponent together with ActivityModule and TopicInputMoudle.
 */
package com.belvezo.answer.student.ui.topic.input;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, TopicInputMoudle.class})
public interface TopicInputComponent {
    void inject(TopicInputActivity target);
}
