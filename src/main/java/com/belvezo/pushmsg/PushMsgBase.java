/*
 * Carries one push message as public fields; msg_type holds an int code from PushMsgTypeEnum's
 * getValue and starts at 0, which is talk.
 */
package com.belvezo.pushmsg;

public class PushMsgBase {
    public int msg_type = 0;//参考PushMsgTypeEnum
    public String msg_url;//网站的url地址
    public String msg_title;//推送的title，可传入话题的name
    public String msg_content;//推送的内容，可以传入话题的灵魂发问
    public String push_action_name;//自定义对应的动作
    public String define_info;//区分不同的push_action_name值
}
