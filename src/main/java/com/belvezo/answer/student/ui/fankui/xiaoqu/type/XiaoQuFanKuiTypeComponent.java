/*
 * Declares the activity-scoped graph for the feedback-type screen, which depends on AppComponent
 * for the application and HttpMethods and whose sole entry point injects the activity.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, XiaoQuFanKuiTypeMoudle.class})
public interface XiaoQuFanKuiTypeComponent {

    void inject(XiaoQuFanKuiTypeActivity xiaoQuFanKuiTypeActivity);
}
