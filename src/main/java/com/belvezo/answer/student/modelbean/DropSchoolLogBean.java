/*
 * Holds one leave-of-absence record as read-only values. startTime and endTime are numeric
 * timestamps, and status is a raw code that the reader interprets.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 休学记录
 */
public class DropSchoolLogBean {

    private String id;
    private String commodityName;//班型名称
    private long startTime;//休学时间
    private long endTime;//复学时间
    private String stopCause;//休学原因
    private int status;//DropSchoolResultType

    public String getId() {
        return id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStopCause() {
        return stopCause;
    }

    public int getStatus() {
        return status;
    }
}
