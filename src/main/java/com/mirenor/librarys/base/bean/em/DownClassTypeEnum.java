/*
 * Maps three download class kinds to the fixed integer codes 1, 2 and 3, which getType returns.
 */
package com.mirenor.librarys.base.bean.em;

public enum DownClassTypeEnum {
    直播(1), 录播(2), SeeAi(3);

    private int type;

    public int getType() {
        return type;
    }

    private DownClassTypeEnum(int type) {
        this.type = type;
    }
}
