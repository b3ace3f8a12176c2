/*
 * Runtime-retained, documented qualifier whose string value, "Application" when omitted, tells
 * apart bindings of one type.
 */
package com.belvezo.answer.student.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)

public @interface ContextLife {
    String value() default "Application";
}
