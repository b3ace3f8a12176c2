// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** The details of a recording. */
public class VodObject {
    private final String vodId;
    private final long duration;

    public VodObject(long duration) {
        this(null, duration);
    }

    public VodObject(String vodId, long duration) {
        this.vodId = vodId;
        this.duration = duration;
    }

    public String getVodId() {
        return vodId;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public long getStartTime() {
        return 0;
    }

    public long getEndTime() {
        return duration;
    }

    /** Size on the server; the stand-in stores nothing. */
    public long getStorage() {
        return 0;
    }
}
