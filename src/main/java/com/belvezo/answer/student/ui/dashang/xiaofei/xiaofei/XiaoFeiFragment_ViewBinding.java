/*
 * Assigns the fragment's swipe layout and RecyclerView from the inflated source when constructed,
 * and sets both back to null on unbind.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class XiaoFeiFragment_ViewBinding<T extends XiaoFeiFragment> implements Unbinder {
  protected T target;

  public XiaoFeiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.swipeLayout_xiaofei = finder.findRequiredViewAsType(source, R.id.swipeLayout_xiaofei, "field 'swipeLayout_xiaofei'", SwipeRefreshLayout.class);
    target.rcv_xiaofei = finder.findRequiredViewAsType(source, R.id.rcv_xiaofei, "field 'rcv_xiaofei'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout_xiaofei = null;
    target.rcv_xiaofei = null;

    this.target = null;
  }
}
