/*
 * Declares the activity-scoped injector for LivePlayActivity, which relies on AppComponent for
 * application-wide objects and lists ActivityModule and LivePlayMoudle as modules.
 */
package com.belvezo.answer.student.ui.liveplay;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, LivePlayMoudle.class})
public interface LivePlayComponent {
    void inject(LivePlayActivity livePlayActivity);
}
