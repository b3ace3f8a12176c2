/*
 * Dagger module that holds a reference to the speed fragment and declares no provider methods.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import dagger.Module;

@Module
public class SpeedMoudle {
    private SpeedFragment speedFragment;

    public SpeedMoudle(SpeedFragment speedFragment) {
        this.speedFragment = speedFragment;
    }
}
