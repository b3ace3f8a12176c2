/*
 * Immutable event posted when a chat ends: topic id, end time and score, all set in the
 * constructor.
 */
package com.belvezo.answer.student.rxbean;

/**
 * 聊天结束时发给问题列表的事件
 */
public class ChatRxBean {

    private String topic_id;//主题id
    private long reply_time;//结束时间
    /**
     * e.g. a score of 3 arrives as 4, so 0 can only mean unrated.
     */
    private int score;//0 未评价, 评价时为分数+1

    public ChatRxBean(String topic_id, long reply_time, int score) {
        this.topic_id = topic_id;
        this.reply_time = reply_time;
        this.score = score;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public long getReply_time() {
        return reply_time;
    }

    public int getScore() {
        return score;
    }
}
