/*
 * Holds the activity passed to its constructor and declares no provider methods.
 */
package com.belvezo.answer.student.ui.adviertisement;

import dagger.Module;

@Module
public class AdviertisementMoudle {
    private AdviertisementActivity adviertisementActivity;
    public AdviertisementMoudle(AdviertisementActivity activity){
        this.adviertisementActivity = activity;

    }

}
