/*
 * Maps each push-message action constant to an int code given in its declaration; getValue()
 * returns that code, which is separate from ordinal() and can differ from it.
 */
package com.belvezo.answer.student.ui.mess;

public enum PushMsgActionEnum {

    defult(0),
    mytopices(1),
    mytopices_topic(2),
    mytest(3),
    mytest_other(4),
    myinfo(5),
    myinfo_guanzhu(6), //follow
    myinfo_shouchang(7), //collection
    myinfo_yaoqing(8), //invitation
    myinfo_shezhi(9),//setting
    myinfo_shouyi(10),
    live_detail(11),

    tourl(11),
    donothing(12),
    video(13)
    ;

    private final int value;

    private PushMsgActionEnum(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }


}
