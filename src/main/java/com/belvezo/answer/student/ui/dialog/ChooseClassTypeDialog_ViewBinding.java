/*
 * Binds the RecyclerView with id rcv_choose_class_type_dialog into the dialog's rcvChooseClassType
 * field at construction and clears it again on unbind.
 */
package com.belvezo.answer.student.ui.dialog;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChooseClassTypeDialog_ViewBinding<T extends ChooseClassTypeDialog> implements Unbinder {
  protected T target;

  public ChooseClassTypeDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcvChooseClassType = finder.findRequiredViewAsType(source, R.id.rcv_choose_class_type_dialog, "field 'rcvChooseClassType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvChooseClassType = null;

    this.target = null;
  }
}
