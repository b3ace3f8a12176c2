/*
 * Activity-scoped Dagger component for the preview screen, built from ActivityModule and
 * PreViewMoudle on top of AppComponent; its single inject method fills a PreViewActivity.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = {ActivityModule.class,PreViewMoudle.class},dependencies = AppComponent.class)
public interface PreViewComponent {
    void inject(PreViewActivity preViewActivity);
}
