/*
 * A chat reply on a question, sent as a socket message with the common header from MessageBase.
 */
package com.belvezo.answer.student.bean;

import com.belvezo.answer.student.modelbean.ChatBean;

/**
 * 问题聊天的Socket消息
 */
public class TopicChatMsg extends MessageBase {

    private static final long serialVersionUID = 1L;

    private String topic_id;//主题id
    private long timestamp;//回复时间
    private ChatBean chat;//聊天内容

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChat(ChatBean chat) {
        this.chat = chat;
    }

    /**
     * 设置模块和动作, type为 module.action
     */
    public void initMA(String module, String action) {
        setModule(module);
        setAction(action);
        // Example: initMA("topic", "reply") gives type "topic.reply"; a null module gives
        // "null.reply".
        setType(module + "." + action);
    }
}
