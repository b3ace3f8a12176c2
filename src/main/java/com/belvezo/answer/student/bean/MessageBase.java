/*
 * Common fields of a socket message, set by setters and written with Java serialization, so
 * subclasses such as TopicChatMsg carry them too.
 */
package com.belvezo.answer.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Socket消息的公共部分
 * module与action组成type, 如 module "socketcheck", action "check", type "socketcheck.check"
 */
public class MessageBase implements Serializable {

    /**
     * Fixed so that a serialized message can still be read after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String msg_id;//服务器返回的消息id
    private String module;//模块
    private String action;//动作
    /**
     * The setters do not keep type in step with module and action; TopicChatMsg.initMA sets all
     * three together.
     */
    private String type;//module.action
    private String from_user;//发送者id
    private List<String> to_user;//接收者id
    private String text;
    private boolean is_confirm;//是否需要确认
    private long create_time;//创建时间

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setTo_user(List<String> to_user) {
        this.to_user = to_user;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIs_confirm(boolean is_confirm) {
        this.is_confirm = is_confirm;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getModule() {
        return module;
    }
}
