/*
 * Adapts AppModule.providesSharepreferenceUtil to Dagger's Factory interface, holding only the
 * module because that method takes no arguments.
 */
package com.belvezo.answer.student.di.module;

import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharepreferenceUtilFactory implements Factory<SharepreferenceUtil> {
    private final AppModule module;

    public AppModule_ProvidesSharepreferenceUtilFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharepreferenceUtil get() {
        // Unlike the application factory, each get() builds a new SharepreferenceUtil, because the
        // module method calls new every time.
        return Preconditions.checkNotNull(this.module.providesSharepreferenceUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharepreferenceUtil> create(AppModule module) {
        return new AppModule_ProvidesSharepreferenceUtilFactory(module);
    }
}
