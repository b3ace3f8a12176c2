// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only what the app calls.
package com.iflytek.cloud;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Speech to text. There is no microphone to hear and no server to ask: startListening reports the
 * begin and end of speech and then the error "no speech" (10118), unless setNextResult handed it
 * a text, which it then reports as one final result.
 */
public class SpeechRecognizer {
    private static final int ERROR_NO_SPEECH = 10118;

    private static String nextResult;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(0);
        }
        return new SpeechRecognizer();
    }

    /** The text the next startListening recognizes; used once. */
    public static void setNextResult(String text) {
        nextResult = text;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        String text = nextResult;
        nextResult = null;
        listener.onBeginOfSpeech();
        listener.onEndOfSpeech();
        if (text == null) {
            listener.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦."));
        } else {
            listener.onResult(new RecognizerResult(toJson(text)), true);
        }
        return 0;
    }

    /** Nothing is listening once startListening has returned. */
    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }

    private static String toJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
