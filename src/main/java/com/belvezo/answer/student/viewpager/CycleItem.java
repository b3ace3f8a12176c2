package com.belvezo.answer.student.viewpager;

/** One picture of a carousel: its address and title. */
public class CycleItem {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
