// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A chat message of a recording or a room. */
public class ChatMsg {
    private String sender;
    private String content;
    private long timeStamp;

    public ChatMsg() {
    }

    public ChatMsg(String sender, String content, long timeStamp) {
        this.sender = sender;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    /** Seconds since 1970. */
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        return "ChatMsg{sender=" + sender + ", content=" + content + ", timeStamp=" + timeStamp + "}";
    }
}
