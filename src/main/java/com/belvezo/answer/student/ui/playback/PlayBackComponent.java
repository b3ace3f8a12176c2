/*
 * Declares the playback screen's injector: it depends on AppComponent for the application, takes
 * ActivityModule and PlayBackMoudle, and offers only injection into PlayBackActivity.
 */
package com.belvezo.answer.student.ui.playback;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                ActivityModule.class,
                PlayBackMoudle.class,
        }
)
public interface PlayBackComponent {
    void inject(PlayBackActivity playBackActivity);
}
