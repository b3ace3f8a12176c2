/*
 * Describes how to play back a recorded session: a service type and a numeric type, a video id
 * with its domain, a replay address, the viewer's uid and nickname, a title and the value held in
 * k. It implements Serializable so an instance can be serialized whole. It has only getters and
 * setters plus a toString that prints all nine fields.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Changing its fields
 * or methods alters that value, and data serialized under the earlier shape stops reading back.
 */
public class PlayBackInfo implements Serializable {

    private String serviceType;//回放服务类型
    /**
     * uid and type are primitive ints, so an unset value reads as 0.
     */
    private int uid;
    private String vodId;//点播视频 id
    private String genseeDomainName;//点播视频域名
    private String nickname;//昵称
    private String k;//口令
    private int type;//回放类型
    private String title;//标题
    private String replayUrl;//回放地址

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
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

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getGenseeDomainName() {
        return genseeDomainName;
    }

    public void setGenseeDomainName(String genseeDomainName) {
        this.genseeDomainName = genseeDomainName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PlayBackInfo{" +
                "serviceType='" + serviceType + '\'' +
                ", uid=" + uid +
                ", vodId='" + vodId + '\'' +
                ", genseeDomainName='" + genseeDomainName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", k='" + k + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", replayUrl='" + replayUrl + '\'' +
                '}';
    }
}
