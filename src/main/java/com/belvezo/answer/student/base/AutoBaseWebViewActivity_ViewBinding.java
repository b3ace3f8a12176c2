/*
 * ButterKnife's binding for AutoBaseWebViewActivity finds top_bar_back and sends its clicks to
 * back(), and unbind removes the listener and drops both references.
 */
package com.belvezo.answer.student.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class AutoBaseWebViewActivity_ViewBinding<T extends AutoBaseWebViewActivity> implements Unbinder {
  protected T target;

  private View viewTopBarBack;

  public AutoBaseWebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the layout has no top_bar_back, so every layout of these screens
    // needs that view.
    View view = finder.findRequiredView(source, R.id.top_bar_back, "method 'back'");
    viewTopBarBack = view;
    // The debouncing listener ignores a quick repeat click, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, so it must run once per binding.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed so the view no longer holds the activity after unbinding.
    viewTopBarBack.setOnClickListener(null);
    viewTopBarBack = null;

    this.target = null;
  }
}
