/*
 * View binding for BiaoQianActivity. The constructor looks up the RecyclerView and the title
 * TextView into the activity's fields, and routes clicks on the close and choose views to the
 * activity's single onClick, which tells them apart by the view passed in. unbind undoes all of
 * this once.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class BiaoQianActivity_ViewBinding<T extends BiaoQianActivity> implements Unbinder {
  protected T target;

  private View view2131427410;

  private View view2131427412;

  public BiaoQianActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups fail at bind time if the layout lacks the id or the view has
    // another type, and the quoted text names the field in the error.
    target.rcvBiaoqian = finder.findRequiredViewAsType(source, R.id.rcv_biaoqian, "field 'rcvBiaoqian'", RecyclerView.class);
    target.tvBiaoqianTitle = finder.findRequiredViewAsType(source, R.id.tv_biaoqian_title, "field 'tvBiaoqianTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rv_close_biaoqian, "method 'onClick'");
    view2131427410 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_biaoqian_choose, "method 'onClick'");
    view2131427412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvBiaoqian = null;
    target.tvBiaoqianTitle = null;

    view2131427410.setOnClickListener(null);
    view2131427410 = null;
    view2131427412.setOnClickListener(null);
    view2131427412 = null;

    this.target = null;
  }
}
