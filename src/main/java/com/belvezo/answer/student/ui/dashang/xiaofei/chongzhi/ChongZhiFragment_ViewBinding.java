/*
 * Looks up the fragment's swipe layout and recycler view by id in the source when constructed, and
 * sets both fields back to null on unbind.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChongZhiFragment_ViewBinding<T extends ChongZhiFragment> implements Unbinder {
  protected T target;

  public ChongZhiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id, or holds a view of another type
    // under it, fails here with the field name in the message.
    target.swipeLayout_chongzhi = finder.findRequiredViewAsType(source, R.id.swipeLayout_chongzhi, "field 'swipeLayout_chongzhi'", SwipeRefreshLayout.class);
    target.rcv_chongzhi = finder.findRequiredViewAsType(source, R.id.rcv_chongzhi, "field 'rcv_chongzhi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout_chongzhi = null;
    target.rcv_chongzhi = null;

    this.target = null;
  }
}
