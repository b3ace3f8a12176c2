package com.mirenor.librarys.base.bean.em;

/**
 * The player SDK of a video, with the type number the server knows it by.
 */
public enum VedioTypeEnum {
    GENSEE(1), POLYV(2);

    private final int type;

    VedioTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
