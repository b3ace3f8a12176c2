package com.belvezo.answer.student.di.module;

import android.app.Activity;

import com.belvezo.answer.student.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen that builds an activity component to its presenter.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
