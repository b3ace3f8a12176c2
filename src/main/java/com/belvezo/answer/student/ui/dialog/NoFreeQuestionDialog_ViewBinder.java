/*
 * Gives the binding library a new NoFreeQuestionDialog_ViewBinding that fills the acknowledge
 * label and the two text labels from the source view.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoFreeQuestionDialog_ViewBinder implements ViewBinder<NoFreeQuestionDialog> {
    @Override public Unbinder bind(Finder finder, NoFreeQuestionDialog target, Object source) {
        return new NoFreeQuestionDialog_ViewBinding<>(target, finder, source);
    }
}
