/*
 * Dagger component, scoped per activity, that combines AppComponent's bindings with ActivityModule
 * and RegisterMoudle to fill RegisterActivity's injected members through inject.
 */
package com.belvezo.answer.student.ui.register;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, RegisterMoudle.class})
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);

}
