/*
 * Activity-scoped Dagger component that depends on AppComponent and can reach only what it
 * exposes, adds ActivityModule bindings and exposes an Activity.
 */
package com.belvezo.answer.student.di.component;

import android.app.Activity;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ActivityComponent {
    Activity getActivity();
}
