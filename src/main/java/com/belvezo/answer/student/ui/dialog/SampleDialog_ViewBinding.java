/*
 * Fills SampleDialog's introduction, again and finish label fields from the source by resource id,
 * and each lookup fails when its view is missing. unbind nulls those three fields again.
 */
package com.belvezo.answer.student.ui.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class SampleDialog_ViewBinding<T extends SampleDialog> implements Unbinder {
  protected T target;

  public SampleDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_sample_jianjie = finder.findRequiredViewAsType(source, R.id.tv_sample_jianjie, "field 'tv_sample_jianjie'", TextView.class);
    target.tv_sample_again = finder.findRequiredViewAsType(source, R.id.tv_sample_again, "field 'tv_sample_again'", TextView.class);
    target.tv_sample_finish = finder.findRequiredViewAsType(source, R.id.tv_sample_finish, "field 'tv_sample_finish'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_sample_jianjie = null;
    target.tv_sample_again = null;
    target.tv_sample_finish = null;

    this.target = null;
  }
}
