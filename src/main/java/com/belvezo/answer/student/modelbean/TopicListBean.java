/*
 * One entry of the user's own question list. Type and evaluation type are int codes from TopicType
 * and TopicEvaluationType. The setters for type, evaluation type, update time and the red-dot flag
 * let a list change an entry in place instead of fetching it again.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 我的问题列表
 */
public class TopicListBean {

    private String _id;//问题id
    private int type;//TopicType
    private int evaluation_type;//TopicEvaluationType
    private String content;
    private String tips;
    /**
     * Declared as Object, so its shape is whatever the parser produced; callers must check the
     * type before using it.
     */
    private Object evaluation;//评价
    private long update_at;
    /**
     * update_at and timestamp are both longs with no unit fixed here; only update_at can be
     * overwritten locally.
     */
    private long timestamp;
    private int teach_id;//老师ID
    private String pic;//头像地址
    private boolean vip_icon;//会员标识
    private String timestamp_formate;//开始截至时间
    private int tip_kd_type;//题目提示修改类型 0 没修改 1 打赏修改 2 超级vip修改
    private int da_shang;//0 是没打赏 1 是打赏
    /**
     * Set only on the device through setHongdian; 1 marks a new reply.
     */
    private int hongdian;//红点 1 有新回复(本地)

    public String get_id() {
        return _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEvaluation_type() {
        return evaluation_type;
    }

    public void setEvaluation_type(int evaluation_type) {
        this.evaluation_type = evaluation_type;
    }

    public String getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }

    public Object getEvaluation() {
        return evaluation;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTeach_id() {
        return teach_id;
    }

    public String getPic() {
        return pic;
    }

    public boolean isVip_icon() {
        return vip_icon;
    }

    public String getTimestamp_formate() {
        return timestamp_formate;
    }

    public int getTip_kd_type() {
        return tip_kd_type;
    }

    public int getDa_shang() {
        return da_shang;
    }

    public int getHongdian() {
        return hongdian;
    }

    public void setHongdian(int hongdian) {
        this.hongdian = hongdian;
    }
}
