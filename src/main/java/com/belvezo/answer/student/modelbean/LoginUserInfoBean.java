/*
 * Holds the profile of the signed-in user: names, avatar, account values, membership and privilege
 * numbers, and the linked school's name, code, coordinates and phone list. It is a plain mutable
 * holder with a getter and setter for each field and no other logic. It declares no toString, so
 * logging it prints only the class name and hash code. Several values have loose types: id is a
 * double, _id is an int, and qqpicUrl, qd and openId are Object, so readers must convert or cast
 * what they get back.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

public class LoginUserInfoBean {

    private String topic_num;
    private String username;
    private String pic;
    private String tuid;
    private String real_name;
    /**
     * id and _id are two unrelated fields here. Because id is a double, a whole number read
     * through getId turns into text with a trailing fraction, for example 42 becomes "42.0".
     */
    private double id;
    private int _id;
    /**
     * nick_name and nickName are distinct fields, each with its own accessors. Setting one leaves
     * the other unchanged, so readers must know which one was filled.
     */
    private String nick_name;
    private String nickName;
    /**
     * Declared as Object, like qd and openId below, so it holds whatever value was assigned, and a
     * reader must check its runtime type before using it.
     */
    private Object qqpicUrl;
    private int vip;
    private String password;
    private String alipay_account;
    private int priv;
    /**
     * An int rather than a boolean, as the note describes a yes/no value. It defaults to 0 when
     * never set.
     */
    private int is_school_student;//是否同城用户
    private String school_name;//同城学校名称
    private String school_code;//同城学校代码
    /**
     * Both coordinates default to 0.0 when unset. That is a real point on the map, so 0.0 cannot
     * be told apart from missing data.
     */
    private double school_longitude;
    private double school_latitude;
    /**
     * The list reference is stored and returned as given, with no copy. Changes made through the
     * returned list show up in this bean.
     */
    private List<String> school_telephone;//学校电话
    private Object qd;
    private Object openId;
    private String ac;

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }


    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIs_school_student() {
        return is_school_student;
    }

    public void setIs_school_student(int is_school_student) {
        this.is_school_student = is_school_student;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public Object getOpenId() {
        return openId;
    }

    public void setOpenId(Object openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public Object getQd() {
        return qd;
    }

    public void setQd(Object qd) {
        this.qd = qd;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public double getSchool_longitude() {
        return school_longitude;
    }

    public void setSchool_longitude(double school_longitude) {
        this.school_longitude = school_longitude;
    }

    public double getSchool_latitude() {
        return school_latitude;
    }

    public void setSchool_latitude(double school_latitude) {
        this.school_latitude = school_latitude;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getPriv() {
        return priv;
    }

    public void setPriv(int priv) {
        this.priv = priv;
    }

    public Object getQqpicUrl() {
        return qqpicUrl;
    }

    public void setQqpicUrl(Object qqpicUrl) {
        this.qqpicUrl = qqpicUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<String> getSchool_telephone() {
        return school_telephone;
    }

    public void setSchool_telephone(List<String> school_telephone) {
        this.school_telephone = school_telephone;
    }
}
