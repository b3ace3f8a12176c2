/*
 * Fills the activity's annotated view fields by looking up each id in the bound source, and wires
 * the error button to errorGO. unbind first lets the parent binding unbind its own fields, then
 * clears these fields and the listener.
 */
package com.belvezo.answer.student.ui.webview.zixun;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseWebViewActivity_ViewBinding;

public class WebViewZiXunActivity_ViewBinding<T extends WebViewZiXunActivity> extends AutoBaseWebViewActivity_ViewBinding<T> {
  private View errorGoView;

  public WebViewZiXunActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Binds the base web view activity's fields first; unbind mirrors this by calling super before
    // clearing the fields here.
    super(target, finder, source);

    View view;
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.top_bar_tv_right = finder.findRequiredViewAsType(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    target.error_or_null = finder.findRequiredView(source, R.id.error_or_null, "field 'error_or_null'");
    target.iv_error = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.tv_error_why = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tv_error_why'", TextView.class);
    // The button is looked up once and kept in errorGoView, so unbind can detach the click
    // listener from the same view after the field has been nulled.
    view = finder.findRequiredView(source, R.id.bt_error_go, "field 'bt_error_go' and method 'errorGO'");
    target.bt_error_go = finder.castView(view, R.id.bt_error_go, "field 'bt_error_go'", Button.class);
    errorGoView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls errorGO once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.errorGO();
      }
    });
  }

  @Override public void unbind() {
    // Held in a local because the fields below are cleared only after super.unbind has run.
    T target = this.target;

    super.unbind();

    target.top_bar_tv_title = null;
    target.top_bar_tv_right = null;
    target.error_or_null = null;
    target.iv_error = null;
    target.tv_error_why = null;
    target.bt_error_go = null;

    errorGoView.setOnClickListener(null);
    errorGoView = null;
  }
}
