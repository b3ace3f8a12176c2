/*
 * Activity-scoped Dagger component that draws on AppComponent, ActivityModule and
 * XIaoQuFanKuiMoudle to inject XIaoQuFanKuiActivity.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, XIaoQuFanKuiMoudle.class})
public interface XIaoQuFanKuiComponent {
    void inject(XIaoQuFanKuiActivity activity);
}
