// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
