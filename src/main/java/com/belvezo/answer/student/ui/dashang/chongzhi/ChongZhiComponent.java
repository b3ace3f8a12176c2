/*
 * Dagger component with activity scope that depends on AppComponent and uses ActivityModule and
 * ChongZhiMoudle; its inject call fills ChongZhiActivity's injected fields.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, ChongZhiMoudle.class})
public interface ChongZhiComponent {
    void inject(ChongZhiActivity chongZhiActivity);
}
