/*
 * A module that keeps the LivePlayActivity passed to its constructor and declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.liveplay;

import dagger.Module;

@Module
public class LivePlayMoudle {

    private LivePlayActivity livePlayActivity;

    public LivePlayMoudle(LivePlayActivity livePlayActivity) {
        this.livePlayActivity = livePlayActivity;
    }
}
