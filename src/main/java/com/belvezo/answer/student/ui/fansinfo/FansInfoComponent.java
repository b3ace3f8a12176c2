/*
 * Declares the activity-scoped injector for FansInfoActivity. It takes application-wide objects
 * from AppComponent and activity objects from its modules, and its single inject method fills the
 * activity's fields.
 */
package com.belvezo.answer.student.ui.fansinfo;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

/**
 * Describe: 该Component 不仅依赖于Activity的生命周期，而且依赖于Application的生命周期
 * 粉丝详情的component，所以要依赖app的AppComponent
 */
@ActivityScope
@Component(modules = {ActivityModule.class,FansInfoMoudle.class},dependencies = AppComponent.class)
public interface FansInfoComponent {
    void inject(FansInfoActivity fansInfoActivity);
}
