// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.download;

public enum VodDownLoadStatus {
    BEGIN(0),
    START(1),
    STOP(2),
    FINISH(3),
    FAILED(4),
    DENY(5);

    private final int status;

    VodDownLoadStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
