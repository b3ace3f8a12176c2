/*
 * Holds one message-centre entry as read-only values. msg_action stays a String, so readers match
 * it against the action names as text. No field is validated here, and any field left unset is
 * null or 0.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 消息中心的消息
 */
public class MessBean {

    private String title;
    private long timestamp;
    private String msg_action;//PushMsgActionEnum
    private String msg_button_text;//按钮文字
    private String define_info;//问题id或网址
    private String video_id;
    private String video_name;
    private String video_record_id;

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMsg_action() {
        return msg_action;
    }

    public String getMsg_button_text() {
        return msg_button_text;
    }

    public String getDefine_info() {
        return define_info;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_record_id() {
        return video_record_id;
    }
}
