// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

import java.util.ArrayList;
import java.util.List;

/** A document shown in a recording, with its pages. */
public class DocInfo {
    private String docName;
    private final List<PageInfo> pages = new ArrayList<>();

    public DocInfo() {
    }

    public DocInfo(String docName, List<PageInfo> pages) {
        this.docName = docName;
        this.pages.addAll(pages);
    }

    public String getDocName() {
        return docName;
    }

    public List<PageInfo> getPages() {
        return pages;
    }
}
