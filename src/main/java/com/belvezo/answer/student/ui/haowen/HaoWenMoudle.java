/*
 * Dagger module that only stores the activity passed to it and declares no provider methods.
 */
package com.belvezo.answer.student.ui.haowen;

import dagger.Module;

@Module
public class HaoWenMoudle {
    private HaoWenActivity haoWenActivity;

    public HaoWenMoudle(HaoWenActivity haoWenActivity){
        this.haoWenActivity = haoWenActivity;
    }

}
