/*
 * Adapts AppModule.provideSocketHelper to Dagger's Factory interface. It holds the module plus
 * providers for Context and HttpMethods, and each get() pulls one value from each provider and
 * passes both to the module method, which also adds the module's own application object.
 */
package com.belvezo.answer.student.di.module;

import android.content.Context;

import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSocketHelperFactory implements Factory<SocketHelper> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<HttpMethods> httpMethodsProvider;

    public AppModule_ProvideSocketHelperFactory(AppModule module, Provider<Context> contextProvider, Provider<HttpMethods> httpMethodsProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpMethodsProvider != null;
        this.httpMethodsProvider = httpMethodsProvider;
    }

    @Override
    public SocketHelper get() {
        // Java evaluates arguments left to right, so the Context provider is queried before the
        // HttpMethods provider. The HttpMethods value comes from whatever provider the component
        // wired in, which decides whether it is shared.
        return Preconditions.checkNotNull(this.module.provideSocketHelper(this.contextProvider.get(), this.httpMethodsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SocketHelper> create(AppModule module, Provider<Context> contextProvider, Provider<HttpMethods> httpMethodsProvider) {
        return new AppModule_ProvideSocketHelperFactory(module, contextProvider, httpMethodsProvider);
    }
}
