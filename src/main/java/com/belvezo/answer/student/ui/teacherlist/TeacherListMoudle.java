/*
 * Module that only keeps the activity given to it. It declares no provider methods, and the
 * component builder does not keep it.
 */
package com.belvezo.answer.student.ui.teacherlist;

import dagger.Module;

@Module
public class TeacherListMoudle {
    private TeacherListAcitvity teacherListAcitvity;

    public TeacherListMoudle(TeacherListAcitvity teacherListAcitvity){
        this.teacherListAcitvity = teacherListAcitvity;
    }
}
