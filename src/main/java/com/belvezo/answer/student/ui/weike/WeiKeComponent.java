/*
 * Dagger component at activity scope; it builds on AppComponent with ActivityModule and
 * WeiKeMoudle to inject WeiKeActivity.
 */
package com.belvezo.answer.student.ui.weike;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class ,modules = {ActivityModule.class,WeiKeMoudle.class})
public interface WeiKeComponent {


    void inject(WeiKeActivity weiKeActivity);
}
