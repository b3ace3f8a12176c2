/*
 * Only holds the activity given to it; it declares no provider methods, and the component builder
 * discards the instance.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import dagger.Module;

@Module
public class TeacherInfoMoudle {
    private TeacherInfoActivity teacherInfoActivity;

    public TeacherInfoMoudle(TeacherInfoActivity teacherInfoActivity) {
        this.teacherInfoActivity = teacherInfoActivity;
    }
}
