/*
 * Gives the binding library a new LoadingDialog_ViewBinding that fills a LoadingDialog's progress
 * wheel and message label fields.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingDialog_ViewBinder implements ViewBinder<LoadingDialog> {
    @Override public Unbinder bind(Finder finder, LoadingDialog target, Object source) {
        return new LoadingDialog_ViewBinding<>(target, finder, source);
    }
}
