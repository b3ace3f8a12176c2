/*
 * Fills the settings screen's two text fields and routes five click targets to its onClickToDo,
 * keeping each clicked view so unbind can detach its listener; unbind clears all of it and may run
 * only once.
 */
package com.belvezo.answer.student.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View topBarRvBackView;

  private View rlSettingPersonsettingView;

  private View rlSettingClearView;

  private View rlSettingAboutView;

  private View tvSettingLoginoutView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for all five click targets, and each one is also kept in its own field
    // for unbind.
    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws during binding,
    // and the quoted field or method name appears in the message.
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.tv_setting_cache = finder.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tv_setting_cache'", TextView.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'onClickToDo'");
    topBarRvBackView = view;
    // All five targets share onClickToDo, so the screen tells them apart by the clicked view; the
    // debouncing listener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_personsetting, "method 'onClickToDo'");
    rlSettingPersonsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_clear, "method 'onClickToDo'");
    rlSettingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_about, "method 'onClickToDo'");
    rlSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_loginout, "method 'onClickToDo'");
    tvSettingLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.tv_setting_cache = null;

    // Listeners are removed before the views are dropped, so those views no longer reach the
    // screen through their click listeners.
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;
    rlSettingPersonsettingView.setOnClickListener(null);
    rlSettingPersonsettingView = null;
    rlSettingClearView.setOnClickListener(null);
    rlSettingClearView = null;
    rlSettingAboutView.setOnClickListener(null);
    rlSettingAboutView = null;
    tvSettingLoginoutView.setOnClickListener(null);
    tvSettingLoginoutView = null;

    this.target = null;
  }
}
