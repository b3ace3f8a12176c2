/*
 * Message carrying the requester's nickname and picture plus screen height and width, on top of
 * the MessageBase fields. The screen sizes stay 0 until set.
 */
package com.belvezo.answer.student.bean;

/**
 * 请求通话、确认通话、取消通话、不同意通话
 * <p>
 * 学生请求回答问题时由学生生成并发送
 * 老师确认通话、不同意通话、取消通话时由老师生成并发送
 */
public class ComfirmMessage extends MessageBase {
    /**
     * Fixes the serialization version id at 1.
     */
    private static final long serialVersionUID = 1L;
    private String request_user_nickname;    //请求者的昵称
    private String request_user_pic;         //请求者的头像
    /**
     * The accessors are named getScreenHeight/getScreenWidth, but the fields keep underscore
     * names, which field-based mappers will use.
     */
    private int screen_height = 0;
    private int screen_width = 0;

    public String getRequest_user_nickname() {
        return request_user_nickname;
    }

    public void setRequest_user_nickname(String request_user_nickname) {
        this.request_user_nickname = request_user_nickname;
    }

    public String getRequest_user_pic() {
        return request_user_pic;
    }

    public void setRequest_user_pic(String request_user_pic) {
        this.request_user_pic = request_user_pic;
    }

    public int getScreenHeight() {
        return screen_height;
    }

    public void setScreenHeight(int screenHeight) {
        this.screen_height = screenHeight;
    }

    public int getScreenWidth() {
        return screen_width;
    }

    public void setScreenWidth(int screenWidth) {
        this.screen_width = screenWidth;
    }

}
