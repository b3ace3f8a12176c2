/*
 * Adapts AppModule.providePicStorage to Dagger's Factory interface; it needs no providers because
 * that method takes no arguments.
 */
package com.belvezo.answer.student.di.module;

import com.belvezo.answer.student.components.storage.PicStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePicStorageFactory implements Factory<PicStorage> {
    private final AppModule module;

    public AppModule_ProvidePicStorageFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PicStorage get() {
        // Each get() runs new PicStorage() inside the module again, and a null result would throw.
        return Preconditions.checkNotNull(this.module.providePicStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PicStorage> create(AppModule module) {
        return new AppModule_ProvidePicStorageFactory(module);
    }
}
