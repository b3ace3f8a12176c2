// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.vo;

/** A video's facts: its length and the file size per bit rate. */
public class PolyvVideoVO {
    private final long durationMillis;
    private final long fileSize;

    public PolyvVideoVO(long durationMillis, long fileSize) {
        this.durationMillis = durationMillis;
        this.fileSize = fileSize;
    }

    public long getDuration2Millisecond() {
        return durationMillis;
    }

    public long getFileSizeMatchVideoType(int bitRate) {
        return fileSize;
    }
}
