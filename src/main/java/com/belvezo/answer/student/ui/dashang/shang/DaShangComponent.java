/*
 * Activity-scoped Dagger component that combines ActivityModule and DaShangMoudle with the
 * AppComponent dependency; inject fills the activity's injected members.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = {ActivityModule.class,DaShangMoudle.class},dependencies = AppComponent.class)
public interface DaShangComponent {
    void inject(DaShangActivity activity);
}
