/*
 * Dagger component with activity scope that takes app-wide bindings from AppComponent, adds
 * ActivityModule and LoginMoudle, and injects them into a LoginActivity.
 */
package com.belvezo.answer.student.ui.login;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

/**
 * Title: LoginComponent
 * Description:
 * 登录
 * <p/>
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class,LoginMoudle.class})
public interface LoginComponent {
    // Fills the activity's injected fields; it must run before those fields are used.
    void inject(LoginActivity loginActivity);
}
