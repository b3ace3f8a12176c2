/*
 * Dagger module exposing one Fragment and the Activity it is attached to; neither binding is
 * scoped.
 */
package com.mirenor.librarys.base.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

/** The fragment that a component injects, and its screen. */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Activity provideActivity() {
        // getActivity returns null while the fragment is not attached, and the generated factory
        // then throws on that null.
        return fragment.getActivity();
    }

    @Provides
    public Fragment provideFragment() {
        return fragment;
    }
}
