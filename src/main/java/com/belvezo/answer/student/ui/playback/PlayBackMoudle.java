/*
 * Holds a PlayBackActivity reference but declares no provider methods, so injection never draws on
 * it.
 */
package com.belvezo.answer.student.ui.playback;

import dagger.Module;

@Module
public class PlayBackMoudle{
    private PlayBackActivity playBackActivity;

    public PlayBackMoudle(PlayBackActivity playBackActivity){
        this.playBackActivity=playBackActivity;
    }
}
