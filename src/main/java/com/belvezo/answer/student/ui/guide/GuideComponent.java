/*
 * Declares the guide screen's activity-scoped injector, which takes the application object from
 * AppComponent and injects a GuideActivity.
 */
package com.belvezo.answer.student.ui.guide;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = { ActivityModule.class, GuideMoudle.class })
public interface GuideComponent {
    void inject(GuideActivity guideActivity);

}
