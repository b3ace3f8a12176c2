/*
 * Declares the activity-scoped graph for the feedback screen. It takes application, HTTP and
 * database objects from AppComponent, and draws on ActivityModule and FeedbackMoudle. Its single
 * method injects a FeedbackActivity.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = {
        ActivityModule.class,
        FeedbackMoudle.class
    }
)
@ActivityScope
public interface FeedbackComponent {
    void inject(FeedbackActivity feedbackActivity);
}
