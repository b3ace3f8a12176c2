// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A page of a document, shown from its time in the recording on. */
public class PageInfo {
    private final String title;
    private final int pageTimeStamp;

    /** pageTimeStamp: milliseconds from the recording's start. */
    public PageInfo(String title, int pageTimeStamp) {
        this.title = title;
        this.pageTimeStamp = pageTimeStamp;
    }

    public String getTitle() {
        return title;
    }

    public int getPageTimeStamp() {
        return pageTimeStamp;
    }
}
