/*
 * Connects an AboutIntroduceActivity to its views. The constructor finds two text views, stores
 * them in the activity's fields and attaches a debounced back listener that calls back(). unbind
 * reverses each step and may run once only.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class AboutIntroduceActivity_ViewBinding<T extends AboutIntroduceActivity> implements Unbinder {
  protected T target;

  private View backView;

  public AboutIntroduceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing from the source or the view is not a TextView, so layout
    // mismatches fail at bind time.
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.tvAboutIntroduce = finder.findRequiredViewAsType(source, R.id.tv_about_introduce, "field 'tvAboutIntroduce'", TextView.class);
    backView = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    // The debouncing listener drops repeat taps that arrive in quick succession, so finish() is
    // not triggered twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.tvAboutIntroduce = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
