/*
 * Gives the binding library a new ShareDialog_ViewBinding for the given ShareDialog target and
 * source, returned as its Unbinder.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDialog_ViewBinder implements ViewBinder<ShareDialog> {
    @Override public Unbinder bind(Finder finder, ShareDialog target, Object source) {
        return new ShareDialog_ViewBinding<>(target, finder, source);
    }
}
