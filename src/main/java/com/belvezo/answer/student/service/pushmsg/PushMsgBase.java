/*
 * Fields read from a push's custom-content JSON; msg_type is compared with PushMsgTypeEnum
 * ordinals.
 */
package com.belvezo.answer.student.service.pushmsg;

public class PushMsgBase {
    public int msg_type = 0;
    public String push_action_name;
    public String msg_title;
    public String msg_content;
    public String define_info;
    public String msg_url;
}
