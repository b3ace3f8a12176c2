/*
 * Gives the binding library a new SampleDialog_ViewBinding that fills a SampleDialog's
 * introduction, again and finish label fields.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SampleDialog_ViewBinder implements ViewBinder<SampleDialog> {
    @Override
    public Unbinder bind(Finder finder, SampleDialog target, Object source) {
        return new SampleDialog_ViewBinding<>(target, finder, source);
    }
}
