package com.belvezo.answer.student.ui.studycenter.classtable;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ClassTableActivity_ViewBinding<T extends ClassTableActivity> implements Unbinder {
  protected T target;

  private View view2131427358;

  private View view2131427415;

  public ClassTableActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.swiLayoutClassTable = finder.findRequiredViewAsType(source, R.id.swiLayout_class_table, "field 'swiLayoutClassTable'", SwipeRefreshLayout.class);
    target.rcvClassTable = finder.findRequiredViewAsType(source, R.id.rcv_class_table, "field 'rcvClassTable'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'onClick'");
    view2131427358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_topbar_right, "method 'onClick'");
    view2131427415 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.swiLayoutClassTable = null;
    target.rcvClassTable = null;

    view2131427358.setOnClickListener(null);
    view2131427358 = null;
    view2131427415.setOnClickListener(null);
    view2131427415 = null;

    this.target = null;
  }
}
