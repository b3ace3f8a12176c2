// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.srt;

/** One subtitle line. The stand-in has no subtitles, so none is ever handed out. */
public class PolyvSRTItemVO {
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }
}
