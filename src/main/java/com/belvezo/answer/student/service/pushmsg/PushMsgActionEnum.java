/*
 * Names the screens a text push can open. The receiver matches push_action_name and
 * data.msg_action against name(), so the spelling of each constant is part of the push format.
 */
package com.belvezo.answer.student.service.pushmsg;

public enum PushMsgActionEnum {
    defult(0),
    mytopices(1),
    mytopices_topic(2),
    mytest(3),
    mytest_other(4),
    myinfo(5),
    myinfo_guanzhu(6),
    myinfo_shouchang(7),
    myinfo_yaoqing(8),
    myinfo_shezhi(9),
    myinfo_shouyi(10),
    tourl(11),
    donothing(12);//不做任何事情

    private final int value;

    PushMsgActionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
