/*
 * Dagger module that keeps the activity it is built with and declares no provider methods.
 */
package com.belvezo.answer.student.ui.studycenter;

import dagger.Module;

@Module
public class StudyCenterMoudle {

    private StudyCenterActivity studyCenterActivity;

    public StudyCenterMoudle(StudyCenterActivity studyCenterActivity){
        this.studyCenterActivity = studyCenterActivity;
    }

}
