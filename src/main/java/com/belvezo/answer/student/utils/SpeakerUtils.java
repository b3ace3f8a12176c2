/*
 * Switches the device speakerphone on for voice-call audio and back off, and the two methods share
 * the static currVolume. OpenSpeaker records the voice-call stream volume before raising it to the
 * maximum, and CloseSpeaker restores that recorded level. The calls are therefore paired in that
 * order, and before any OpenSpeaker call the stored level is 0. Both methods catch and print any
 * exception instead of passing it on.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 打开或关闭扬声器工具类
 */
public class SpeakerUtils {

    private static int currVolume = 0;

    public static void OpenSpeaker(Context mContext) {
        try {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // The audio mode is set to in-call and the current volume is recorded even when the
            // speaker is already on. Only the switch and the volume change depend on the speaker
            // being off.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void CloseSpeaker(Context mContext) {
        try {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Nothing changes when the speaker is already off, so a second close leaves the
                // volume as it is.
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume,
                            AudioManager.STREAM_VOICE_CALL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
