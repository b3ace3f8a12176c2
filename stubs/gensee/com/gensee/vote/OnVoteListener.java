// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.vote;

/** Hears the votes of a live room. */
public interface OnVoteListener {
    void onVotePublish(VotePlayerGroup group);

    void onVotePublishResult(VotePlayerGroup group);

    void onVoteSubmitRet(int id);

    void onVotePostUrl(String url, long userId);

    void onThirdVote(String url);
}
