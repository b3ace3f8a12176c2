/*
 * Module holding a reference to the SettingNameActivity passed in; it declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import dagger.Module;

@Module
public class SettingNameMoudle {
    private SettingNameActivity settingNameActivity;
    public SettingNameMoudle(SettingNameActivity activity){
        this.settingNameActivity = activity;
    }
}
