// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.player;

/** The quality of a live room's video. */
public enum VideoRate {
    RATE_NORMAL
}
