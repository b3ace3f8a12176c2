/*
 * Dagger component, scoped to one activity, that builds the about screen's graph from
 * AppComponent, ActivityModule and AboutMoudle and injects AboutActivity.
 */
package com.belvezo.answer.student.ui.setting.about;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, AboutMoudle.class})
public interface AboutComponent {
    void inject(AboutActivity activity);
}
