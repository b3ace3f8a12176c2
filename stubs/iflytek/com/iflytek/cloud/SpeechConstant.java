// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only what the app calls.
package com.iflytek.cloud;

/** Names of the recognizer parameters. */
public class SpeechConstant {
    public static final String DOMAIN = "domain";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_EOS = "vad_eos";
}
