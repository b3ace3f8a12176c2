package com.belvezo.pushmsg;

/**
 * Each constant carries an explicit int code, so reordering constants never changes getValue();
 * codes must stay unique.
 */
public enum PushMsgActionEnum {
    defult(0),//默认
    mytopices(1),//话题
    mytopices_topic(2),//话题详情
    mytest(3),//去自己的客户端执行任务
    mytest_other(4),//去其他客户端执行任务
    myinfo(5),//我
    myinfo_guanzhu(6),//关注
    myinfo_shouchang(7),//收藏
    myinfo_yaoqing(8),//邀请
    myinfo_shezhi(9),//设置
    myinfo_shouyi(10),//收益
    tourl(11),//跳转url
    donothing(12);//不执行任何动作

    private final int value;

    private PushMsgActionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
