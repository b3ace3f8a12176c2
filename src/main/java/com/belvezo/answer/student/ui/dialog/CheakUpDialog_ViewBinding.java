/*
 * Binds CheakUpDialog's views from the source and routes taps on iv_check_colse to cencel. The
 * other four views are only assigned. unbind nulls them all, detaches the single listener and
 * allows one call.
 */
package com.belvezo.answer.student.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class CheakUpDialog_ViewBinding<T extends CheakUpDialog> implements Unbinder {
  protected T target;

  /**
   * The only clickable view bound here, remembered so unbind can remove its listener.
   */
  private View closeView;

  public CheakUpDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with the description text if the id is absent, then casts the view to ImageView for
    // the dialog field.
    view = finder.findRequiredView(source, R.id.iv_check_colse, "field 'iv_check_colse' and method 'cencel'");
    target.iv_check_colse = finder.castView(view, R.id.iv_check_colse, "field 'iv_check_colse'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cencel();
      }
    });
    // These lookups fail if a view is missing or has a different type. bt_check_up's click is
    // wired by the dialog's initEvent, not here.
    target.iv_check_gou_or_nogou = finder.findRequiredViewAsType(source, R.id.iv_check_gou_or_nogou, "field 'iv_check_gou_or_nogou'", ImageView.class);
    target.tv_check_jianjie = finder.findRequiredViewAsType(source, R.id.tv_check_jianjie, "field 'tv_check_jianjie'", TextView.class);
    target.bt_check_up = finder.findRequiredViewAsType(source, R.id.bt_check_up, "field 'bt_check_up'", Button.class);
    target.rv_check_gou_or_nogou = finder.findRequiredViewAsType(source, R.id.rv_check_gou_or_nogou, "field 'rv_check_gou_or_nogou'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the end of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_check_colse = null;
    target.iv_check_gou_or_nogou = null;
    target.tv_check_jianjie = null;
    target.bt_check_up = null;
    target.rv_check_gou_or_nogou = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
