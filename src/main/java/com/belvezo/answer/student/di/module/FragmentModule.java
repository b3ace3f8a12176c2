package com.belvezo.answer.student.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.belvezo.answer.student.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the activity that holds a fragment to the fragment's presenter.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
