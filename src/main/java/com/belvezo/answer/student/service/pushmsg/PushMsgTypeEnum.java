/*
 * Push kinds. The receiver compares msg_type with ordinal(), which here equals each value, 0 to 3.
 */
package com.belvezo.answer.student.service.pushmsg;

public enum  PushMsgTypeEnum {
    talk(0),
    text(1),
    adver(2),
    udesk(3);

    private final int value;

    PushMsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
