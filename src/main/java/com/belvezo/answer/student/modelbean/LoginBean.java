/*
 * Holds the login response as read-only values. user_id is a String here, and is_pic_update is an
 * int flag rather than a boolean, so callers compare it with a number.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 登录返回
 */
public class LoginBean {

    private String access_token;
    private String user_id;
    private String username;
    private String nickName;
    private String pic;
    private int is_pic_update;//是否已上传头像

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public int getIs_pic_update() {
        return is_pic_update;
    }
}
