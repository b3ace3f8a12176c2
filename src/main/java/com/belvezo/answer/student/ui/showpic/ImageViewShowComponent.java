/*
 * Declares the picture viewer's activity-scoped graph. It depends on AppComponent for app-wide
 * objects, lists ActivityModule and ImageViewShowMoudle as its modules, and exposes only inject
 * for the activity.
 */
package com.belvezo.answer.student.ui.showpic;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, ImageViewShowMoudle.class})
public interface ImageViewShowComponent {
    void inject(ImageViewShowActivity imageViewShowActivity);
}
