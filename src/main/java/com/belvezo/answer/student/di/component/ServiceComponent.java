/*
 * Declares the service-scoped graph over AppComponent and ServiceModule, exposing the Service and
 * injecting AnswerStudentService's fields.
 */
package com.belvezo.answer.student.di.component;

import android.app.Service;

import com.belvezo.answer.student.di.ServicetScope;
import com.belvezo.answer.student.di.module.ServiceModule;
import com.belvezo.answer.student.service.AnswerStudentService;

import dagger.Component;

@ServicetScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    Service getServiceContext();

    void inject(AnswerStudentService service);
}
