// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A text typed for a live room, to be sent to its chat or as a question. */
public class SendText {
    private final String text;

    public SendText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
