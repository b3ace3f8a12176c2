/*
 * Keeps the activity it is given but declares no provider methods, so it adds no bindings.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import dagger.Module;

@Module
public class PersonSettingMoudle {
    private PersonSettingActivity personSettingActivity;

    public PersonSettingMoudle(PersonSettingActivity personSettingActivity) {
        this.personSettingActivity = personSettingActivity;
    }

}
