/*
 * Binds a ChongZhiDialog's Button and ImageView onto its fields by id when constructed, and clears
 * them again in unbind; no click handlers are attached here.
 */
package com.belvezo.answer.student.ui.dialog;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChongZhiDialog_ViewBinding<T extends ChongZhiDialog> implements Unbinder {
  protected T target;

  public ChongZhiDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.bt_zhifu_go = finder.findRequiredViewAsType(source, R.id.bt_zhifu_go, "field 'bt_zhifu_go'", Button.class);
    target.iv_zhifu_close = finder.findRequiredViewAsType(source, R.id.iv_zhifu_close, "field 'iv_zhifu_close'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_zhifu_go = null;
    target.iv_zhifu_close = null;

    this.target = null;
  }
}
