/*
 * Dagger module that exposes the Service given to its constructor as the Service binding under
 * ServicetScope.
 */
package com.belvezo.answer.student.di.module;

import android.app.Service;

import com.belvezo.answer.student.di.ServicetScope;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @ServicetScope
    @Provides
    public Service provideContext() {
        return mService;
    }

}
