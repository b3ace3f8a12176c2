// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.player;

/** Hears the questions and answers of a live room. */
public interface OnQaListener {
    void onQa(String questionId, String question, String questionOwner, String answerId, String answer,
              String answerOwner, int questionTimestamp, int answerTimestamp, long questionOwnerId, boolean isCanceled);

    void onQaMute(boolean isMute);

    void onRoomMute(boolean isMute);
}
