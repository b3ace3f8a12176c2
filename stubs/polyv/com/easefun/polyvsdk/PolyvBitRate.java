// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    /** 自动 */
    ziDong(0),
    /** 流畅 */
    liuChang(1),
    /** 高清 */
    gaoQing(2),
    /** 超清 */
    chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
