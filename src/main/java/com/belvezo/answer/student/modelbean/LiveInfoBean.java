/*
 * Implements Serializable so the whole object can be put in an Intent. Every field has a setter so
 * the sender can fill it in before handing it on.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * 直播间信息, 作为Intent的extra传给直播页面
 */
public class LiveInfoBean implements Serializable {

    private String genseeDomainName;//直播域名
    private String livenum;//直播间号
    private String k;//口令
    /**
     * Held as an int here, while LoginBean stores user_id as a String.
     */
    private int uid;//用户id

    public String getGenseeDomainName() {
        return genseeDomainName;
    }

    public void setGenseeDomainName(String genseeDomainName) {
        this.genseeDomainName = genseeDomainName;
    }

    public String getLivenum() {
        return livenum;
    }

    public void setLivenum(String livenum) {
        this.livenum = livenum;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
