/*
 * A Dagger factory that asks an AppModule for SharedPreferences on every get(). Whether the same
 * instance comes back each time depends on the module, not on this factory.
 */
package com.belvezo.answer.student.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public AppModule_ProvidesSharedPreferencesFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module) {
        return new AppModule_ProvidesSharedPreferencesFactory(module);
    }
}
