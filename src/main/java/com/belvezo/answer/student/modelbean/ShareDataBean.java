/*
 * Holds two read-only counts from the invite statistics; both are plain ints that default to 0.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 邀请好友统计
 */
public class ShareDataBean {

    private int invite_count;//已邀请人数
    private int month_count;//获得的月数

    public int getInvite_count() {
        return invite_count;
    }

    public int getMonth_count() {
        return month_count;
    }
}
