/*
 * Connects WaitActivity's four annotated view fields and its back-button click handler to views in
 * the layout, and undoes both in unbind. The lookups use the required variants, so a layout
 * missing any of these ids fails at bind time, and the error quotes the field or method name.
 */
package com.belvezo.answer.student.ui.topic.wait;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.view.ColorArcProgressBar;

public class WaitActivity_ViewBinding<T extends WaitActivity> implements Unbinder
{
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131689957;

  public WaitActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;

    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.top_bar_tv_right = finder.findRequiredViewAsType(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    target.tv_wait_time = finder.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
    target.colorArcProgressBar_wait = finder.findRequiredViewAsType(source, R.id.colorArcProgressBar_wait, "field 'colorArcProgressBar_wait'", ColorArcProgressBar.class);
    view2131689957 = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    view2131689957.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.top_bar_iv_backOnClick(p0);
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind fails here, because the first one clears target at its end.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.top_bar_tv_right = null;
    target.tv_wait_time = null;
    target.colorArcProgressBar_wait = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
