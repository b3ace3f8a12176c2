/*
 * Declares an activity-scoped component that draws on AppComponent and the listed modules, with
 * one job: injecting a XiaoFeiActivity.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, XiaoFeiMoudle.class})
public interface XiaoFeiComponent {
    void inject(XiaoFeiActivity xiaoFeiActivity);
}
