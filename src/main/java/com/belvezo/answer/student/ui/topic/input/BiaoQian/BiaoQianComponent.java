/*
 * Declares the activity-scoped Dagger graph for the label picker. It combines ActivityModule and
 * BiaoQianMoudle with the bindings that AppComponent exposes, and inject fills a BiaoQianActivity
 * from it.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = {ActivityModule.class, BiaoQianMoudle.class}, dependencies = AppComponent.class)
public interface  BiaoQianComponent {

     void  inject(BiaoQianActivity  biaoQianActivity);
}
