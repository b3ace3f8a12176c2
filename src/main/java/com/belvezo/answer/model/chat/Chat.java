/*
 * Serializable bean for one message in a question's chat. It holds the message and question ids,
 * the sender's id, name and picture, the reply kind and content, a duration and an original file
 * name.
 */
package com.belvezo.answer.model.chat;

import java.io.Serializable;

/**
 * One message of a question's chat: who sent it, its kind (text, picture, voice) and content.
 */
public class Chat implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The message id as a string, separate from topic_id, which names the question.
     */
    private String _id;
    private String topic_id;
    /**
     * Integer rather than int, so a missing sender id stays null instead of 0; unboxing it without
     * a check would throw.
     */
    private Integer user_id;
    private String user_name;
    private String user_pic;
    /**
     * Decides how reply_content is read; this class does not define the codes.
     */
    private int reply_type;
    private String reply_content;
    /**
     * A long with no unit stated in this class; it is 0 when unset.
     */
    private long duration;
    private String original_file_name;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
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

    public String getOriginal_file_name() {
        return original_file_name;
    }

    public void setOriginal_file_name(String original_file_name) {
        this.original_file_name = original_file_name;
    }
}
