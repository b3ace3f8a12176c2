/*
 * Entry point Butter Knife calls for PersonSettingActivity: bind creates a
 * PersonSettingActivity_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonSettingActivity_ViewBinder implements ViewBinder<PersonSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonSettingActivity target, Object source) {  
    return new PersonSettingActivity_ViewBinding<>(target, finder, source);
  }
}
