/*
 * A micro-lesson item: id, title, cover picture, video id and address, a time text and a read
 * count, all read-only after parsing.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 微课
 */
public class WeiKeBean {

    private String _id;
    private String recommend_title;
    private String recommend_picurl;
    private String recommend_video_id;
    private String video_url;
    /**
     * Already text, so no date formatting happens here.
     */
    private String timestamp_text;
    private int read_count;//阅读数

    public String get_id() {
        return _id;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public String getRecommend_picurl() {
        return recommend_picurl;
    }

    public String getRecommend_video_id() {
        return recommend_video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getTimestamp_text() {
        return timestamp_text;
    }

    public int getRead_count() {
        return read_count;
    }
}
