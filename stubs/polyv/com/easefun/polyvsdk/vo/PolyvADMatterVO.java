// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.vo;

/** An advertisement of a video. The stand-in plays no advertisements, so none is ever handed out. */
public class PolyvADMatterVO {
    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
