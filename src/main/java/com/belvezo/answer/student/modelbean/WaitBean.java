/*
 * Holds the grab-answer waiting time in milliseconds, so elapsed time is full_time minus
 * surplus_time, e.g. 60000 - 45000 = 15000.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 抢答等待时间(毫秒)
 */
public class WaitBean {

    private long full_time;//总时长
    private long surplus_time;//剩余时长

    public long getFull_time() {
        return full_time;
    }

    public long getSurplus_time() {
        return surplus_time;
    }
}
