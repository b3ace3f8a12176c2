// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.common;

public class GenseeConfig {
    /** Whether downloads also fetch the chat messages of the recording. */
    public static boolean isNeedChatMsg;
    /** Whether replays are played as FLV. */
    public static boolean isForceFlv;

    public static String getSDKVersion() {
        return "stand-in";
    }
}
