/*
 * Looks up the activity's annotated views, stores them in its fields and attaches click listeners
 * that call its handler methods. unbind undoes all of this. The view references are also kept here
 * so unbind can detach the listeners, including the one on the back button, which has no field on
 * the activity.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class TimeOutActivity_ViewBinding<T extends TimeOutActivity> implements Unbinder {
  protected T target;

  private View view2131689986;

  private View view2131689987;

  private View view2131689957;

  public TimeOutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout. A layout edit that drops
    // one of these ids therefore fails here, at bind time.
    target.top_bar_v_xian = finder.findRequiredView(source, R.id.top_bar_v_xian, "field 'top_bar_v_xian'");
    view = finder.findRequiredView(source, R.id.bt_timeout_again_dashang, "field 'bt_timeout_again_dashang' and method 'bt_timeout_again_dashangOnClick'");
    target.bt_timeout_again_dashang = finder.castView(view, R.id.bt_timeout_again_dashang, "field 'bt_timeout_again_dashang'", Button.class);
    view2131689986 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // reward screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_timeout_again_dashangOnClick(p0);
      }
    });
    target.iv_timeout_pic = finder.findRequiredViewAsType(source, R.id.iv_timeout_pic, "field 'iv_timeout_pic'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_timeout_again, "field 'tv_timeout_again' and method 'tv_timeout_againOnClick'");
    target.tv_timeout_again = finder.castView(view, R.id.tv_timeout_again, "field 'tv_timeout_again'", TextView.class);
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timeout_againOnClick(p0);
      }
    });
    // The back button is bound only for its click handler, so it is stored here but never assigned
    // to the activity.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_iv_backOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_v_xian = null;
    target.bt_timeout_again_dashang = null;
    target.iv_timeout_pic = null;
    target.tv_timeout_again = null;

    view2131689986.setOnClickListener(null);
    view2131689986 = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
