/*
 * Adapts AppModule.provideHttpMethods to Dagger's Factory interface. The module and a Context
 * provider are held, and get() pulls a Context from the provider and passes it to the module
 * method.
 */
package com.belvezo.answer.student.di.module;

import android.content.Context;

import com.belvezo.answer.student.http.HttpMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpMethodsFactory implements Factory<HttpMethods> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideHttpMethodsFactory(AppModule module, Provider<Context> contextProvider) {
        // The asserts run only when assertions are enabled, so a null argument may go unnoticed
        // until get() is called.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public HttpMethods get() {
        // Calls the module on every get(), so one shared instance depends on how the component
        // wraps this factory.
        return Preconditions.checkNotNull(this.module.provideHttpMethods(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpMethods> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideHttpMethodsFactory(module, contextProvider);
    }
}
