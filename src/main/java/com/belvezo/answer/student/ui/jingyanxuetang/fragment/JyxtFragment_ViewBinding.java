/*
 * Looks up the view with id rv in the given source as a RecyclerView and stores it in the
 * fragment's mRecyclerView; unbind nulls that field and drops the target.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class JyxtFragment_ViewBinding<T extends JyxtFragment> implements Unbinder {
  protected T target;

  public JyxtFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
