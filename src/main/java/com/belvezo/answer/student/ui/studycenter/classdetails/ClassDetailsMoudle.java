/*
 * Dagger module that holds the ClassDetailsActivity passed to its constructor; it declares no
 * provider methods.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import dagger.Module;

@Module
public class ClassDetailsMoudle {

    private ClassDetailsActivity classDetailsActivity;

    public ClassDetailsMoudle(ClassDetailsActivity classDetailsActivity) {
        this.classDetailsActivity = classDetailsActivity;
    }
}
