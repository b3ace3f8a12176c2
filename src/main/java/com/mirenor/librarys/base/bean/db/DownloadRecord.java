/*
 * Plain data holder whose accessors, equals, hashCode and toString come from Lombok's @Data. It
 * names its course both by a nested DownloadCourse and by courseId.
 */
package com.mirenor.librarys.base.bean.db;

import lombok.Data;

/** A downloaded (or downloading) recorded lesson. */
@Data
public class DownloadRecord {
    private DownloadCourse course;
    private String courseId;
    private String recordId;
    private String vid;
    private String title;
    private int polyvBitrate;
    private String localPath;
    private int downloadStatus;
    private long total;
    private long point;
    private long duration;
    private String uniqueId;
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
}
