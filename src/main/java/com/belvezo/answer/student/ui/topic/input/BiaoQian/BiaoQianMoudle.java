/*
 * Dagger module that stores the activity passed to its constructor. It declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import dagger.Module;

@Module
public class BiaoQianMoudle {
    private BiaoQianActivity biaoQianActivity;

    public BiaoQianMoudle(BiaoQianActivity biaoQianActivity) {
        this.biaoQianActivity = biaoQianActivity;
    }
}
