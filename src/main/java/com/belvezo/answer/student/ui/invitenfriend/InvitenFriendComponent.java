/*
 * Declares the activity-scoped injector for InvitenFriendActivity, built from ActivityModule and
 * InvitenFriendMoudle on top of AppComponent, whose app and httpMethods supply the presenter's
 * dependencies.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

/**
 * 生成componet：
 * 注意点：
 * 1：添加，inject（目标Activity）方法
 * 2：dependencies = AppComponent.class 上一层的component
 */


@ActivityScope
@Component(
        modules = {
                ActivityModule.class,
                InvitenFriendMoudle.class
        },
        dependencies = AppComponent.class
)
public interface InvitenFriendComponent {
    void inject(InvitenFriendActivity activity);
}
