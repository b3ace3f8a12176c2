/*
 * Holds one chat reply and returns its stored itemType through MultiItemEntity, so a multi-type
 * list adapter can choose a row layout for each reply. It is Serializable so it can be passed
 * whole, and all of its fields are Strings, ints or longs.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 聊天记录(一条回复)
 */
public class ChatBean implements MultiItemEntity, Serializable {

    private String topic_id;//主题id
    /**
     * Held as an int, while LoginBean keeps user_id as a String, so comparing the two needs a
     * conversion.
     */
    private int user_id;//发送者id
    private String user_name;//发送者昵称
    private String user_pic;//发送者头像
    /**
     * The numeric code is kept as it arrives; nothing here checks that it is in range.
     */
    private int reply_type;//0.文字 1.一张图片 2.音频 3.一段视频
    private String reply_content;//文字内容或文件地址
    private long duration;//音频时长(毫秒)
    private String file_json;//文件信息
    private long timestamp;//发送时间
    /**
     * Independent of reply_type. It stays 0 until setItemType is called, so each reply must be
     * given the layout key its adapter registered.
     */
    private int itemType;//列表条目类型

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getReply_type() {
        return reply_type;
    }

    public void setReply_type(int reply_type) {
        this.reply_type = reply_type;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFile_json(String file_json) {
        this.file_json = file_json;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
