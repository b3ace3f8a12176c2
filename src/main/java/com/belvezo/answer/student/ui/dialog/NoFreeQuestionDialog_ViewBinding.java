/*
 * Binds NoFreeQuestionDialog's acknowledge label and two text labels by resource id, failing if
 * any is absent. unbind nulls all three fields and the target.
 */
package com.belvezo.answer.student.ui.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class NoFreeQuestionDialog_ViewBinding<T extends NoFreeQuestionDialog> implements Unbinder {
  protected T target;

  public NoFreeQuestionDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_nfq_know = finder.findRequiredViewAsType(source, R.id.tv_nfq_know, "field 'tv_nfq_know'", TextView.class);
    target.tv_nfq_1_1 = finder.findRequiredViewAsType(source, R.id.tv_nfq_1_1, "field 'tv_nfq_1_1'", TextView.class);
    target.tv_nfq_1_2 = finder.findRequiredViewAsType(source, R.id.tv_nfq_1_2, "field 'tv_nfq_1_2'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_nfq_know = null;
    target.tv_nfq_1_1 = null;
    target.tv_nfq_1_2 = null;

    this.target = null;
  }
}
