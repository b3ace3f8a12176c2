// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.vote;

/** A vote published in a live room; the stand-in's rooms publish none. */
public class VotePlayerGroup {
}
