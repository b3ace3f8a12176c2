/*
 * Plays one voice message at a time: play releases any earlier player and then loads and starts
 * the new address, and stop releases the player.
 */
package com.belvezo.answer.audio;

import android.media.MediaPlayer;

/**
 * Plays a voice message from its address.
 */
public class AudioHelper {
    private MediaPlayer player;

    public void play(String url) {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            // prepare loads synchronously, blocking the calling thread until the audio is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the half-built player is released and cleared.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
