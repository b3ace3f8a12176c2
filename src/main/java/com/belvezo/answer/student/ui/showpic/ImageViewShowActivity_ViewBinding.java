/*
 * Fills the activity's four view fields from the source and wires the back and action views to
 * their click methods; unbind reverses both steps. Every lookup is required, so a layout missing
 * any of these ids fails at bind time with a message naming the field. Clicks go through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession.
 */
package com.belvezo.answer.student.ui.showpic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvezo.answer.student.R;

public class ImageViewShowActivity_ViewBinding<T extends ImageViewShowActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity fields
   * have been cleared.
   */
  private View ivShowBackView;

  private View tvShowRightView;

  public ImageViewShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.convenientBanner_show = finder.findRequiredViewAsType(source, R.id.convenientBanner_show, "field 'convenientBanner_show'", ConvenientBanner.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.iv_show_back, "field 'iv_show_back' and method 'iv_show_backOnClick'");
    target.iv_show_back = finder.castView(view, R.id.iv_show_back, "field 'iv_show_back'", ImageView.class);
    ivShowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_show_backOnClick();
      }
    });
    target.tv_show = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_show_right, "field 'tv_show_right' and method 'tv_show_rightOnClick'");
    target.tv_show_right = finder.castView(view, R.id.tv_show_right, "field 'tv_show_right'", TextView.class);
    tvShowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_show_rightOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner_show = null;
    target.iv_show_back = null;
    target.tv_show = null;
    target.tv_show_right = null;

    ivShowBackView.setOnClickListener(null);
    ivShowBackView = null;
    tvShowRightView.setOnClickListener(null);
    tvShowRightView = null;

    this.target = null;
  }
}
