/*
 * Gives the view-binding library a new DownloadDialog_ViewBinding for the given dialog and source,
 * returned as its Unbinder.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadDialog_ViewBinder implements ViewBinder<DownloadDialog> {
    @Override public Unbinder bind(Finder finder, DownloadDialog target, Object source) {
        return new DownloadDialog_ViewBinding<>(target, finder, source);
    }
}
