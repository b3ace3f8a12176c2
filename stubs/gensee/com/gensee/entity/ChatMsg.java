// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A chat message of a recording (at its time in the recording) or of a live room. */
public class ChatMsg {
    private String id;
    private String sender;
    private String content;
    private long timeStamp;

    public ChatMsg() {
    }

    /** timeStamp: milliseconds from the recording's start. */
    public ChatMsg(String sender, String content, long timeStamp) {
        this.sender = sender;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        return "ChatMsg{sender=" + sender + ", content=" + content + ", timeStamp=" + timeStamp + "}";
    }
}
