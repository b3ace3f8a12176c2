/*
 * Serializable bean for a teacher's page, with plain getters and setters and no checks. The
 * satisfaction and answer counts are strings, the follower total is an int, the followers and
 * questions are lists of AttentionData and Topics, and the tags are a single string.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's page: name, picture, satisfaction, answers, followers (count and the latest), tags and answered questions; attention tells whether the user follows the teacher.
 */
public class TeacherInfoData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String nick_name;
    private String pic;
    /**
     * Kept as text, like qiangda_num.
     */
    private String evaluation_num;
    private String qiangda_num;
    /**
     * An int total, while attention_list holds only some followers, so the list's size need not
     * match it.
     */
    private int target_num;
    /**
     * False when unset; the getter is named isAttention, following the boolean convention.
     */
    private boolean attention;
    private String tips;
    /**
     * Both lists are null until set and are stored and returned as they are, so callers share
     * them.
     */
    private List<AttentionData> attention_list;
    private List<Topics> topics;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getEvaluation_num() {
        return evaluation_num;
    }

    public void setEvaluation_num(String evaluation_num) {
        this.evaluation_num = evaluation_num;
    }

    public String getQiangda_num() {
        return qiangda_num;
    }

    public void setQiangda_num(String qiangda_num) {
        this.qiangda_num = qiangda_num;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<AttentionData> getAttention_list() {
        return attention_list;
    }

    public void setAttention_list(List<AttentionData> attention_list) {
        this.attention_list = attention_list;
    }

    public List<Topics> getTopics() {
        return topics;
    }

    public void setTopics(List<Topics> topics) {
        this.topics = topics;
    }
}
