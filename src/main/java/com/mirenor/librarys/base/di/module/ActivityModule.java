/*
 * Dagger module that hands out the Activity given at construction, scoped with ActivityScope so a
 * component reuses that one object.
 */
package com.mirenor.librarys.base.di.module;

import android.app.Activity;

import com.mirenor.librarys.base.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

/** The screen that a component injects. */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return activity;
    }
}
