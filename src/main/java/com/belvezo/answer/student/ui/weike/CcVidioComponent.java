/*
 * Dagger component for the CC video page. It draws its dependencies from AppComponent and
 * ActivityModule, and inject fills the activity's injected members, including its presenter.
 */
package com.belvezo.answer.student.ui.weike;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface CcVidioComponent {
    void inject(CcVidioAvtivity ccVidioAvtivity);
}
