// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.media;

public enum PlaySpeed {
    SPEED_NORMAL(100),
    SPEED_125(125),
    SPEED_150(150),
    SPEED_200(200);

    /** The speed in percent of normal. */
    private final int value;

    PlaySpeed(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
