/*
 * Dagger component for the main tab screen, scoped per activity; it draws on AppComponent plus two
 * modules and injects MainTabActivity.
 */
package com.belvezo.answer.student.ui.maintab;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, MainTabMoudle.class})
public interface MainTabComponent {

    void inject(MainTabActivity mainTabActivity);

}
