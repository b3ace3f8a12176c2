/*
 * Looks up the dialog's four fields by id and attaches closeBiaoQian to the close view. A lookup
 * fails with an exception naming the field when a view is absent or of the wrong type. unbind
 * clears those fields and the listener, and may be called only once.
 */
package com.belvezo.answer.student.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChooseBiaoQianDialog_ViewBinding<T extends ChooseBiaoQianDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from the close view.
   */
  private View closeBiaoQianView;

  public ChooseBiaoQianDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_biaoqian_title = finder.findRequiredViewAsType(source, R.id.tv_biaoqian_title, "field 'tv_biaoqian_title'", TextView.class);
    target.tv_biaoqian_choose = finder.findRequiredViewAsType(source, R.id.tv_biaoqian_choose, "field 'tv_biaoqian_choose'", TextView.class);
    target.v_biaoqian_gone = finder.findRequiredView(source, R.id.v_biaoqian_gone, "field 'v_biaoqian_gone'");
    target.rcv_biaoqian = finder.findRequiredViewAsType(source, R.id.rcv_biaoqian, "field 'rcv_biaoqian'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rv_close_biaoqian, "method 'closeBiaoQian'");
    closeBiaoQianView = view;
    // A debounced listener drops a click that comes before the previous click's reset has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBiaoQian();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_biaoqian_title = null;
    target.tv_biaoqian_choose = null;
    target.v_biaoqian_gone = null;
    target.rcv_biaoqian = null;

    // Removing the listener stops the view from holding the dialog through the anonymous class.
    closeBiaoQianView.setOnClickListener(null);
    closeBiaoQianView = null;

    this.target = null;
  }
}
