/*
 * Dagger module that stores the activity but declares no provider methods.
 */
package com.belvezo.answer.student.ui.setting.about;

import dagger.Module;

@Module
public class AboutMoudle {
    private AboutActivity aboutActivity;
    public AboutMoudle(AboutActivity activity) {
        this.aboutActivity = activity;
    }
}
