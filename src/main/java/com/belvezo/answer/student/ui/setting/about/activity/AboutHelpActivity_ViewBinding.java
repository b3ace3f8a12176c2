package com.belvezo.answer.student.ui.setting.about.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class AboutHelpActivity_ViewBinding<T extends AboutHelpActivity> implements Unbinder {
  protected T target;

  private View view2131427358;

  public AboutHelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    view2131427358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;

    view2131427358.setOnClickListener(null);
    view2131427358 = null;

    this.target = null;
  }
}
