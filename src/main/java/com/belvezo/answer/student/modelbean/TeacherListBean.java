/*
 * Carries one teacher row: id, nickname, picture, a satisfaction text, the counts qiangda_num and
 * target_num, a tips string, a VIP icon flag and an attention flag. It is a plain mutable holder
 * that does not implement Serializable, with accessors and a toString that prints all nine fields.
 */
package com.belvezo.answer.student.modelbean;

public class TeacherListBean {

    private boolean isAttention;
    private int teach_id;
    private String nick_name;
    private boolean vip_icon;
    private String pic;
    /**
     * Kept as text rather than a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    private String satisfaction;
    private int qiangda_num;
    private int target_num;
    private String tips;

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean attention) {
        this.isAttention = attention;
    }

    public int getTeach_id() {
        return teach_id;
    }

    public void setTeach_id(int teach_id) {
        this.teach_id = teach_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public boolean isVip_icon() {
        return vip_icon;
    }

    public void setVip_icon(boolean vip_icon) {
        this.vip_icon = vip_icon;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getQiangda_num() {
        return qiangda_num;
    }

    public void setQiangda_num(int qiangda_num) {
        this.qiangda_num = qiangda_num;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "TeacherListBean{" +
                "isAttention=" + isAttention +
                ", teach_id=" + teach_id +
                ", nick_name='" + nick_name + '\'' +
                ", vip_icon=" + vip_icon +
                ", pic='" + pic + '\'' +
                ", satisfaction='" + satisfaction + '\'' +
                ", qiangda_num=" + qiangda_num +
                ", target_num=" + target_num +
                ", tips='" + tips + '\'' +
                '}';
    }
}
