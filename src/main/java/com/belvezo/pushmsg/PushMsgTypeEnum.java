/*
 * Lists push message types, each with a fixed int code from 0 to 2 that getValue returns.
 */
package com.belvezo.pushmsg;

public enum PushMsgTypeEnum {
    talk(0),//对话
    text(1),//文章
    adver(2);//推广

    private final int value;

    private PushMsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
