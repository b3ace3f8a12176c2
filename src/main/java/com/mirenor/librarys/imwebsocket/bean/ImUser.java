package com.mirenor.librarys.imwebsocket.bean;

import lombok.Data;

/** The user of the question-and-answer (kuaida) chat; _id, nick_name and priv come from its login. */
@Data
public class ImUser {
    private String access_token;
    private int gender;
    private String portrait;
    private String nickName;
    private String email;
    private int _id;
    private String nick_name;
    private int priv;

    public ImUser(String access_token, int gender, String portrait, String nickName, String email) {
        this.access_token = access_token;
        this.gender = gender;
        this.portrait = portrait;
        this.nickName = nickName;
        this.email = email;
    }
}
