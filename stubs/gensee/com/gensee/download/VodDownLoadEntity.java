// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.download;

/** One recording in the download list. */
public class VodDownLoadEntity {
    private final String downLoadId;
    int nPercent;
    int nStatus;

    VodDownLoadEntity(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    /** The stand-in knows no titles; the subject is the recording id. */
    public String getVodSubject() {
        return downLoadId;
    }

    public int getnPercent() {
        return nPercent;
    }

    public int getnStatus() {
        return nStatus;
    }
}
