// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String msg);

    /** The tips with the time (seconds) of the question in the video. */
    default void onTips(String msg, int currentTime) {
        onTips(msg);
    }
}
