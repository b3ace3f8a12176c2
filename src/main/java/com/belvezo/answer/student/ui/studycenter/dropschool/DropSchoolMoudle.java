/*
 * Dagger module built with the activity, which it keeps in a field; it declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import dagger.Module;

@Module
public class DropSchoolMoudle {
    private DropSchoolActivity dropSchoolActivity;

    public DropSchoolMoudle(DropSchoolActivity dropSchoolActivity) {
        this.dropSchoolActivity = dropSchoolActivity;
    }

}
