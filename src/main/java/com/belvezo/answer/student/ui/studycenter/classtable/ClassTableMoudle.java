/*
 * Dagger module that keeps the ClassTableActivity it is built with; it declares no provider
 * methods, so that field supplies no bindings.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

@dagger.Module
public class ClassTableMoudle {

    private ClassTableActivity classTableActivity;

    public ClassTableMoudle(ClassTableActivity classTableActivity) {
        this.classTableActivity = classTableActivity;
    }
}
