/*
 * Adapts AppModule.provideDbMethods to Dagger's Factory interface. The module and a Context
 * provider are stored once, and each get() asks that provider for a Context and calls the module
 * method with it.
 */
package com.belvezo.answer.student.di.module;

import android.content.Context;

import com.belvezo.answer.student.db.DbMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbMethodsFactory implements Factory<DbMethods> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideDbMethodsFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DbMethods get() {
        // Each call reaches the module again and builds a new DbMethods; a null return throws here
        // instead of being handed on.
        return Preconditions.checkNotNull(this.module.provideDbMethods(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DbMethods> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideDbMethodsFactory(module, contextProvider);
    }
}
