package com.mirenor.librarys.base.bean.db;

import lombok.Data;

/** One offline viewing of a downloaded video: what part was watched, when, by whom. */
@Data
public class OffLineVodDetailDB {
    private String videoId;
    private int userId;
    private String userMobile;
    private int videoStartTime;
    private int videoEndTime;
    private int videoTotalTime;
    private long lookStartTime;
    private long lookEndTime;
    /** 0 = watched offline. */
    private int isOfflive;
    /** 1 = a recorded lesson (not a live replay). */
    private int isRecordCourse;
}
