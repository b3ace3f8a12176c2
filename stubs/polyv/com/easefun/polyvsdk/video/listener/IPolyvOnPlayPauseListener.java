// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPlay();

    void onPause();

    void onCompletion();
}
