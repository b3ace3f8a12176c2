/*
 * Runtime-retained Dagger scope; each binding it marks gets one instance per component carrying
 * it.
 */
package com.belvezo.answer.student.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ServicetScope {
}
