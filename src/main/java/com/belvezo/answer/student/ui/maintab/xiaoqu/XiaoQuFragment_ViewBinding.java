/*
 * Butter Knife binding for the campus fragment. The constructor looks up four required views,
 * writes them into the fragment's fields and wires a debounced click on the campus name to
 * chooseXiaoQu. unbind clears those fields and that listener, and a second call throws.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class XiaoQuFragment_ViewBinding<T extends XiaoQuFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131690224;

  public XiaoQuFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is absent from the layout, rather than
    // leaving the field null.
    target.swipeLayout_xiaoqu = finder.findRequiredViewAsType(source, R.id.swipeLayout_xiaoqu, "field 'swipeLayout_xiaoqu'", SwipeRefreshLayout.class);
    target.rcv_xiaoqu = finder.findRequiredViewAsType(source, R.id.rcv_xiaoqu, "field 'rcv_xiaoqu'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_xiaoqu_name, "field 'tv_xiaoqu_name' and method 'chooseXiaoQu'");
    target.tv_xiaoqu_name = finder.castView(view, R.id.tv_xiaoqu_name, "field 'tv_xiaoqu_name'", TextView.class);
    view2131690224 = view;
    // Debouncing drops repeat taps that arrive in quick succession, so the campus picker is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseXiaoQu();
      }
    });
    target.top_bar_rv_right = finder.findRequiredViewAsType(source, R.id.top_bar_rv_right, "field 'top_bar_rv_right'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout_xiaoqu = null;
    target.rcv_xiaoqu = null;
    target.tv_xiaoqu_name = null;
    target.top_bar_rv_right = null;

    view2131690224.setOnClickListener(null);
    view2131690224 = null;

    this.target = null;
  }
}
