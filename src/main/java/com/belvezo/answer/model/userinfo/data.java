/*
 * Serializable bean for the logged-in user: a numeric id, a nickname, a picture, a vip value and a
 * string ac, all with plain getters and setters.
 */
package com.belvezo.answer.model.userinfo;

import java.io.Serializable;

/**
 * The logged-in user as user/info returns it.
 */
public class data implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id is an int here, while other beans keep _id as a string.
     */
    private int _id;
    private String nick_name;
    private String pic;
    /**
     * An int with no range enforced in this class; it is 0 when unset.
     */
    private int vip;
    private String ac;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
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

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }
}
