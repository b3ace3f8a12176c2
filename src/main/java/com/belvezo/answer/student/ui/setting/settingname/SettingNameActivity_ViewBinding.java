/*
 * Binds the views and clicks of SettingNameActivity. The constructor looks up the title, the save
 * button and the input by id in source, stores them in the activity's fields, and attaches
 * debounced click listeners that call settingName and back. unbind reverses all of it, once.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class SettingNameActivity_ViewBinding<T extends SettingNameActivity> implements Unbinder {
  protected T target;

  /**
   * The two view fields keep the clickable views so unbind can detach their listeners. The back
   * button has no activity field of its own.
   */
  private View view2131689955;

  private View view2131689957;

  public SettingNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the message given when the lookup fails.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right' and method 'settingName'");
    target.top_bar_tv_right = finder.castView(view, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    view2131689955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingName();
      }
    });
    target.ed_setting_name = finder.findRequiredViewAsType(source, R.id.ed_setting_name, "field 'ed_setting_name'", EditText.class);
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
    T target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.top_bar_tv_right = null;
    target.ed_setting_name = null;

    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
