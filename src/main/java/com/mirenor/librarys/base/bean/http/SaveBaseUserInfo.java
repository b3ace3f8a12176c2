package com.mirenor.librarys.base.bean.http;

import java.io.Serializable;

import lombok.Data;

/**
 * The logged-in user of the newer version: the single sign-on account (uid, token, profile) and
 * the question-and-answer (kuaida) account (_id, nick_name, priv, initKuaida: 1 once logged in).
 */
@Data
public class SaveBaseUserInfo implements Serializable {
    private String access_token;
    private int uid;
    private String mobileNo;
    private String name;
    private String nickName;
    private String avatar;
    private int gender;
    private String email;
    private double balance;
    private String city;
    private String idCard;
    private int labelCounts;
    private int isAdaptiveStudent;
    private String schoolId;
    private int status;
    private String wxNickname;
    private String sendAddress;
    /** 1 on the empty user stored at logout. */
    private int isOnUnAuthenticated;
    private int _id;
    private String nick_name;
    private int priv;
    private int initKuaida;
}
