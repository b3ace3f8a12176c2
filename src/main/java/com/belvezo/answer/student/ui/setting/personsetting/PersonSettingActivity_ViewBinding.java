/*
 * Binds PersonSettingActivity's views and click handlers. The constructor looks up four required
 * views and stores them in the activity's fields. It then attaches click listeners to four rows
 * that call back, touxiang, accout, and nickName. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind then nulls everything, including target, so a second call throws
 * IllegalStateException.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class PersonSettingActivity_ViewBinding<T extends PersonSettingActivity> implements Unbinder {
  protected T target;

  private View view2131689957;

  private View view2131689840;

  private View view2131689842;

  private View view2131689844;

  public PersonSettingActivity_ViewBinding(final T target, Finder finder, Object source) {  
    this.target = target;
    // One local is reused for each clickable view, and each is copied into its own field right
    // after lookup.
    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must contain all four ids.
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.ivSettingXgTouxiang = finder.findRequiredViewAsType(source, R.id.iv_setting_xg_touxiang, "field 'ivSettingXgTouxiang'", ImageView.class);
    target.tvSettingXgPhone = finder.findRequiredViewAsType(source, R.id.tv_setting_xg_phone, "field 'tvSettingXgPhone'", TextView.class);
    target.edSettingXgNickname = finder.findRequiredViewAsType(source, R.id.ed_setting_xg_nickname, "field 'edSettingXgNickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    view2131689957 = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // does not run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_setting_xg_touxiang, "method 'touxiang'");
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touxiang();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_setting_xg_phone, "method 'accout'");
    view2131689842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accout();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_setting_xg_nickname, "method 'nickName'");
    view2131689844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickName();
      }
    });
  }

  @Override
  public void unbind() {  
    T target = this.target;
    // target serves as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topBarTvTitle = null;
    target.ivSettingXgTouxiang = null;
    target.tvSettingXgPhone = null;
    target.edSettingXgNickname = null;
    // Removing the listeners stops the views from holding the activity through these anonymous
    // listener objects.
    view2131689957.setOnClickListener(null);
    view2131689957 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689842.setOnClickListener(null);
    view2131689842 = null;
    view2131689844.setOnClickListener(null);
    view2131689844 = null;
    this.target = null;
  }
}
