/*
 * Adapts AppModule.provideStudentApplication to Dagger's Factory interface, holding only the
 * module since that method takes no arguments.
 */
package com.belvezo.answer.student.di.module;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStudentApplicationFactory implements Factory<StudentApplication> {
    private final AppModule module;

    public AppModule_ProvideStudentApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StudentApplication get() {
        // The module returns its app field, so every get() yields the same object given to the
        // AppModule constructor.
        return Preconditions.checkNotNull(this.module.provideStudentApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentApplication> create(AppModule module) {
        return new AppModule_ProvideStudentApplicationFactory(module);
    }
}
