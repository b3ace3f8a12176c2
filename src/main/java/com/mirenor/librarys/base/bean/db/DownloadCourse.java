package com.mirenor.librarys.base.bean.db;

import lombok.Data;

/** A course that downloads belong to, per owner (the user's SSO id). */
@Data
public class DownloadCourse {
    private String ownerId;
    private String commodityId;
    private String courseTitle;
    /** CourseTypeEnum ordinal. */
    private int courseType;
    private String orderId;
    private String subjectId;
    private String subjectName;
    private String userPlanId;
    private String pic;
    private long updateTime;
}
