/*
 * Plain data holder. Lombok's @Data generates getters, setters, equals, hashCode and toString from
 * the fields. The owning course is held as a nested DownloadCourse object.
 */
package com.mirenor.librarys.base.bean.db;

import lombok.Data;

/** A downloaded (or downloading) live-class replay. */
@Data
public class DownloadPlayback {
    private String ownerId;
    private DownloadCourse course;
    private String vodId;
    private String title;
    private String domain;
    private String serviceType;
    private String nickname;
    private String kValue;
    private String teacherName;
    private String classPlanId;
    private String classPlanName;
    private String classPlanLiveId;
    private String classPlanLiveName;
    private String localPath;
    private int downloadStatus;
    private long total;
    private long point;
    private long duration;

}
