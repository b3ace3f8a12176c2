/*
 * Lets ButterKnife bind a SettingNameActivity. bind creates a SettingNameActivity_ViewBinding,
 * which does all lookups and listener setup in its constructor, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingNameActivity_ViewBinder implements ViewBinder<SettingNameActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingNameActivity target, Object source) {
    return new SettingNameActivity_ViewBinding<>(target, finder, source);
  }
}
