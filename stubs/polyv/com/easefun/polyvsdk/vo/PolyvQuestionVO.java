// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.vo;

/** A question shown during a video. The stand-in has no questions, so none is ever handed out. */
public class PolyvQuestionVO {
    private int type;

    public int getType() {
        return type;
    }
}
