/*
 * Assigns LoadingDialog's progress wheel and message label from the source by resource id. On
 * unbind it nulls both fields and its own target reference.
 */
package com.belvezo.answer.student.ui.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.view.ProgressWheel;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  public LoadingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progresswheel_loading = finder.findRequiredViewAsType(source, R.id.progresswheel_loading, "field 'progresswheel_loading'", ProgressWheel.class);
    target.tv_loading = finder.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progresswheel_loading = null;
    target.tv_loading = null;

    this.target = null;
  }
}
