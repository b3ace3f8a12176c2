/*
 * Activity-scoped Dagger component that depends on AppComponent, uses ActivityModule and
 * AttentionMoudle, and injects an AttentionActivity.
 */
package com.belvezo.answer.student.ui.attention;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class,AttentionMoudle.class})
public interface AttentionComponent {
    void inject(AttentionActivity attentionActivity);
}
