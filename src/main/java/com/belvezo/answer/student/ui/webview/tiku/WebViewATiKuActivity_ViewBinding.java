/*
 * Looks up the activity's views by id, stores them in the activity's fields, and attaches
 * debounced click listeners that call its share, errorGO and back methods. The base class binds
 * its own views first in the constructor, and unbind reverses everything after the base class has
 * released its own views.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseWebViewActivity_ViewBinding;

/**
 * 题库
 */

public class WebViewATiKuActivity_ViewBinding<T extends WebViewATiKuActivity> extends AutoBaseWebViewActivity_ViewBinding<T> {
  /**
   * Views with click listeners are kept only so unbind can detach those listeners.
   */
  private View view2131690609;

  private View view2131690146;

  /**
   * The back button has no field on the activity, so this is its only reference.
   */
  private View view2131689957;

  public WebViewATiKuActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    // The view is looked up once and then cast, so the same object gets both the field and the
    // listener. If the id is missing, the description string names the field and method in the
    // error.
    View view = finder.findRequiredView(source, R.id.top_bar_rv_share, "field 'top_bar_rv_share' and method 'share'");
    target.top_bar_rv_share = finder.castView(view, R.id.top_bar_rv_share, "field 'top_bar_rv_share'", RelativeLayout.class);
    view2131690609 = view;
    // DebouncingOnClickListener drops repeat clicks until it is enabled again on the main thread,
    // so a double tap calls share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.error_or_null = finder.findRequiredView(source, R.id.error_or_null, "field 'error_or_null'");
    target.iv_error = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.tv_error_why = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tv_error_why'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_error_go, "field 'bt_error_go' and method 'errorGO'");
    target.bt_error_go = finder.castView(view, R.id.bt_error_go, "field 'bt_error_go'", Button.class);
    view2131690146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorGO();
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the fields below can still be
    // nulled whatever the base class does to this.target.
    T target = this.target;

    super.unbind();

    target.top_bar_tv_title = null;
    target.top_bar_rv_share = null;
    target.error_or_null = null;
    target.iv_error = null;
    target.tv_error_why = null;
    target.bt_error_go = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity. A second
    // unbind would throw, because these fields are null by then.
    view2131690609.setOnClickListener(null);
    view2131690609 = null;
    view2131690146.setOnClickListener(null);
    view2131690146 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;
  }
}
