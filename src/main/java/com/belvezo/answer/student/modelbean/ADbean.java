/*
 * Holds the launch ad settings. Only pic has a setter, so the image address can be replaced after
 * loading while the other fields stay read-only.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 启动广告
 */
public class ADbean {

    private int is_show;//是否显示 1显示
    private String pic;//广告图片
    private String url;//点击跳转地址
    private int countdown;//倒计时秒数

    public int getIs_show() {
        return is_show;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public int getCountdown() {
        return countdown;
    }
}
