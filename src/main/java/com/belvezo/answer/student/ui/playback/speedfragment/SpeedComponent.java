/*
 * Declares the injection graph for the speed fragment: FragmentScope, built on AppComponent plus
 * the two listed modules, with inject filling the fragment's presenter.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.FragmentModule;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class, SpeedMoudle.class})
public interface SpeedComponent {
    void inject(SpeedFragment speedFragment);
}
