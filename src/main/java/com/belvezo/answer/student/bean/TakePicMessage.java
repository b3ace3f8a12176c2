/*
 * Message carrying a page index and picture URL, on top of the MessageBase fields.
 */
package com.belvezo.answer.student.bean;

/**
 * 单拍模拟点击拍照按钮时的拍照消息
 */
public class TakePicMessage extends MessageBase {
    private int pageindex;
    /**
     * Defaults to an empty string rather than null; pageindex defaults to 0.
     */
    private String pic_url = "";

    public TakePicMessage() {
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

}
