/*
 * Holds the signed-in user's profile, account flags, school details and balance, mapped from JSON
 * field by field with Gson. Gson matches JSON keys to these field names. Renaming a field
 * therefore leaves data saved under the old name unread, and the field keeps its default of null,
 * 0 or 0.0. Most fields have a getter and a setter, so the class is a plain holder with no checks.
 */
package com.belvezo.answer.student.bean;

import java.util.List;

/**
 * 登录用户的基本信息, 以Gson转成json保存在SharedPreferences中
 */
public class SaveBaseUserInfo {

    private String access_token;
    private int _id;//用户id
    private String username;//账号
    private String nick_name;//昵称
    private String pic;//头像
    /**
     * vip and ac have setters but no getters, so they are written and saved but never read through
     * this class.
     */
    private int vip;
    private String ac;
    private int priv;//用户类型
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String topic_num;//提问数
    /**
     * Flags are stored as ints, where 1 means yes; a key missing from the JSON reads as 0, which
     * means no.
     */
    private int have_free_qs;//是否还有免费提问 1有
    private int know_go_qs;//是否已看过提问引导 1是
    /**
     * A String, unlike the int flags, so compare it with "1".equals(...), since == on strings
     * tests identity.
     */
    private String is_school_student;//是否同城用户 "1"是
    private String school_name;//同城学校名称
    private String school_code;//同城学校代码
    private List<String> school_telephone;//学校电话
    /**
     * Both read as 0.0 when the JSON has no coordinates, and 0.0 is a real position, so a missing
     * value can't be told apart from a stored one.
     */
    private double school_latitude;
    private double school_longitude;
    private Balance balance;//账户余额
    private String password;//旧版登录时保存的密码
    private int isthridlogin;//旧版: 2 = 账号密码登录

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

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

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public int getPriv() {
        return priv;
    }

    public void setPriv(int priv) {
        this.priv = priv;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public int getHave_free_qs() {
        return have_free_qs;
    }

    public void setHave_free_qs(int have_free_qs) {
        this.have_free_qs = have_free_qs;
    }

    public int getKnow_go_qs() {
        return know_go_qs;
    }

    public void setKnow_go_qs(int know_go_qs) {
        this.know_go_qs = know_go_qs;
    }

    public String getIs_school_student() {
        return is_school_student;
    }

    public void setIs_school_student(String is_school_student) {
        this.is_school_student = is_school_student;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getSchool_telephone() {
        return school_telephone;
    }

    public void setSchool_telephone(List<String> school_telephone) {
        this.school_telephone = school_telephone;
    }

    public double getSchool_latitude() {
        return school_latitude;
    }

    public void setSchool_latitude(double school_latitude) {
        this.school_latitude = school_latitude;
    }

    public double getSchool_longitude() {
        return school_longitude;
    }

    public void setSchool_longitude(double school_longitude) {
        this.school_longitude = school_longitude;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIsthridlogin() {
        return isthridlogin;
    }

    public void setIsthridlogin(int isthridlogin) {
        this.isthridlogin = isthridlogin;
    }
}
