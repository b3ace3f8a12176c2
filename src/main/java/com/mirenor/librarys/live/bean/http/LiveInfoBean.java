/*
 * Holds a set of live-session values as a Serializable bean with five int fields and seven String
 * fields, each read and written through a plain getter and setter, plus a toString that prints all
 * twelve. Nothing checks or converts values on the way in or out, so an unset int reads as 0 and
 * an unset String reads as null.
 */
package com.mirenor.librarys.live.bean.http;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through standard Java serialization, and every
 * field here is either a primitive or a String, so all of them are written with it.
 */
public class LiveInfoBean implements Serializable {

    /**
     * The ban and hide values are stored as int, not boolean, and nothing in this class gives
     * particular numbers a meaning, so callers decide how 0 and any other value are read.
     */
    private int banAsking;
    private int banSpeaking;
    private int hideAsking;
    private int hideSpeaking;
    private String genseeDomainName;
    private String k;
    private String livenum;
    private String nickname;
    private String serviceType;
    private int uid;
    private String classplanLiveId;
    private String liveTaskUrl;

    @Override
    public String toString() {
        // String concatenation prints a null String field as the word null inside the quotes, for
        // example nickname='null', so in this output an unset field looks the same as the literal
        // text.
        return "LiveInfoBean{" +
                "banAsking=" + banAsking +
                ", banSpeaking=" + banSpeaking +
                ", hideAsking=" + hideAsking +
                ", hideSpeaking=" + hideSpeaking +
                ", genseeDomainName='" + genseeDomainName + '\'' +
                ", k='" + k + '\'' +
                ", livenum='" + livenum + '\'' +
                ", nickname='" + nickname + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", uid=" + uid +
                ", classplanLiveId='" + classplanLiveId + '\'' +
                ", liveTaskUrl='" + liveTaskUrl + '\'' +
                '}';
    }

    public int getBanAsking() {
        return banAsking;
    }

    public void setBanAsking(int banAsking) {
        this.banAsking = banAsking;
    }

    public int getBanSpeaking() {
        return banSpeaking;
    }

    public void setBanSpeaking(int banSpeaking) {
        this.banSpeaking = banSpeaking;
    }

    public int getHideAsking() {
        return hideAsking;
    }

    public void setHideAsking(int hideAsking) {
        this.hideAsking = hideAsking;
    }

    public int getHideSpeaking() {
        return hideSpeaking;
    }

    public void setHideSpeaking(int hideSpeaking) {
        this.hideSpeaking = hideSpeaking;
    }

    public String getGenseeDomainName() {
        return genseeDomainName;
    }

    public void setGenseeDomainName(String genseeDomainName) {
        this.genseeDomainName = genseeDomainName;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getLivenum() {
        return livenum;
    }

    public void setLivenum(String livenum) {
        this.livenum = livenum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getClassplanLiveId() {
        return classplanLiveId;
    }

    public void setClassplanLiveId(String classplanLiveId) {
        this.classplanLiveId = classplanLiveId;
    }

    public String getLiveTaskUrl() {
        return liveTaskUrl;
    }

    public void setLiveTaskUrl(String liveTaskUrl) {
        this.liveTaskUrl = liveTaskUrl;
    }
}
