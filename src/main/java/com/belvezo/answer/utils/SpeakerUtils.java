/*
 * Switches voice-call audio to the loudspeaker and back, and keeps the call volume in a static
 * field between the two calls so it can be restored.
 */
package com.belvezo.answer.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 
 * 打开或关闭外放
 * 
 */
public class SpeakerUtils {
	
	private static int currVolume = 0; 

	/**
	 * 打开外放
	 * 
	 * */
	public static void OpenSpeaker(Context mContext) {
		try {
			AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	        audioManager.setMode(AudioManager.MODE_IN_CALL);
	        // The current call volume is saved before the speaker is turned on, so CloseSpeaker
	        // can restore it; it is saved even when the speaker is already on, and the volume is
	        // then left unchanged.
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

	/**
	 * 关闭外放
	 */
	public static void CloseSpeaker(Context mContext) {
		try {
			AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		    
	        if (audioManager != null) {
	            // The volume is restored only when the speaker was on; the audio mode set by
	            // OpenSpeaker is not reset here, and any exception is printed and ignored.
	            if (audioManager.isSpeakerphoneOn()) {
	                audioManager.setSpeakerphoneOn(false);
	                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
	                        currVolume,
	                        AudioManager.STREAM_VOICE_CALL);
	            }
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}

	
	
	
}
