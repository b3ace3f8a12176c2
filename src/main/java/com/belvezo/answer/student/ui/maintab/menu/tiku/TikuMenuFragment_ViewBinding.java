/*
 * Finds the fragment's refresh layout and RecyclerView by id in the source, assigns them to the
 * fragment's fields, and clears those fields again on unbind.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class TikuMenuFragment_ViewBinding<T extends TikuMenuFragment> implements Unbinder {
  protected T target;

  public TikuMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has the wrong type. The quoted
    // field name is used in the error message.
    target.swipeLayout_menu_tiku = finder.findRequiredViewAsType(source, R.id.swipeLayout_menu_tiku, "field 'swipeLayout_menu_tiku'", SwipeRefreshLayout.class);
    target.rcv_menu_tiku = finder.findRequiredViewAsType(source, R.id.rcv_menu_tiku, "field 'rcv_menu_tiku'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout_menu_tiku = null;
    target.rcv_menu_tiku = null;

    this.target = null;
  }
}
