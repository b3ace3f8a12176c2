/*
 * Binds the three TextView fields of a DaShangChongZhiDialog by id and sends clicks on the cancel
 * view to cencelOnclick. The go text is only bound as a field, because the dialog sets its
 * listener itself. unbind clears the fields and the cancel listener, and throws if it is called
 * again.
 */
package com.belvezo.answer.student.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class DaShangChongZhiDialog_ViewBinding<T extends DaShangChongZhiDialog> implements Unbinder {
  protected T target;

  private View cencelView;

  public DaShangChongZhiDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_dashangcz_go = finder.findRequiredViewAsType(source, R.id.tv_dashangcz_go, "field 'tv_dashangcz_go'", TextView.class);
    target.tv_dashang_zf_money = finder.findRequiredViewAsType(source, R.id.tv_dashang_zf_money, "field 'tv_dashang_zf_money'", TextView.class);
    target.tv_dashang_all_money = finder.findRequiredViewAsType(source, R.id.tv_dashang_all_money, "field 'tv_dashang_all_money'", TextView.class);
    View view;
    // The cancel view has no field on the dialog, so cencelView is its only reference, and unbind
    // uses it to detach the listener.
    view = finder.findRequiredView(source, R.id.tv_dashangcz_quxiao, "method 'cencelOnclick'");
    cencelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cencelOnclick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_dashangcz_go = null;
    target.tv_dashang_zf_money = null;
    target.tv_dashang_all_money = null;

    cencelView.setOnClickListener(null);
    cencelView = null;

    this.target = null;
  }
}
