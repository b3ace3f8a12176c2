/*
 * Holds the playback description that PlayBackServiceImpl decodes from JSON with Gson, and is
 * Serializable so it can be passed along whole. The outer bean carries identifiers, a type number
 * matched against PlayBackType ordinals, a replay URL and a nested CourseInfo record. CourseInfo
 * is plain storage except for its commodity id and name getters. Those prefer the seeAi class
 * value, then the good value, and only then the stored commodity value.
 */
package com.mirenor.librarys.playback.bean.http;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Gson fills these fields by matching JSON key names to field names and does not call the setters,
 * so renaming a field changes which key it reads.
 */
public class PlayBackInfoBean implements Serializable {

    private String serviceType;
    private int uid;
    private String vodId;
    private String genseeDomainName;
    private String nickname;
    private String k;
    /**
     * Compared with PlayBackType ordinals to pick a playback branch; it stays 0 when the JSON
     * lacks the key.
     */
    private int type;
    private String title;
    /**
     * Opened in a webview for two playback types; when it is empty, those types report an error
     * instead.
     */
    private String replayUrl;
    private String vodLocalPath;
    /**
     * Can be null after decoding; goPlayBackFromWebview replaces null with a placeholder record
     * before it uses the bean.
     */
    private CourseInfo downloadPojo;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getGenseeDomainName() {
        return genseeDomainName;
    }

    public void setGenseeDomainName(String genseeDomainName) {
        this.genseeDomainName = genseeDomainName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public String getVodLocalPath() {
        return vodLocalPath;
    }

    public void setVodLocalPath(String vodLocalPath) {
        this.vodLocalPath = vodLocalPath;
    }

    public CourseInfo getDownloadPojo() {
        return downloadPojo;
    }

    public void setDownloadPojo(CourseInfo downloadPojo) {
        this.downloadPojo = downloadPojo;
    }

    /**
     * Course and order details nested under downloadPojo; it is Serializable so it travels with
     * the outer bean.
     */
    public static class CourseInfo implements Serializable {

        private String classplanId;
        private String classplanLiveId;
        private String classplanLiveName;
        private String classplanName;
        private String courseId;
        private String courseName;
        private String commodityId;
        private String commodityName;
        private String orderId;
        private String userplanId;
        private String teacherName;
        private String teacherId;
        /**
         * Stored as longs; the placeholder record sets both to 0.
         */
        private long startTime;
        private long endTime;
        /**
         * The seeAi class id and name take priority over the good and commodity values in the
         * commodity getters.
         */
        private String seeAiClassplanLiveId;
        private String pic;
        private String seeAiClassId;
        private String seeAiClassName;
        private String seeAiClassPackageId;
        private String seeAiClassPackageName;

        /**
         * Second choice in the commodity getters, used when the matching seeAi value is empty.
         */
        private String goodId;
        private String goodName;

        public String getClassplanId() {
            return classplanId;
        }

        public void setClassplanId(String classplanId) {
            this.classplanId = classplanId;
        }

        public String getClassplanLiveId() {
            return classplanLiveId;
        }

        public void setClassplanLiveId(String classplanLiveId) {
            this.classplanLiveId = classplanLiveId;
        }

        public String getClassplanLiveName() {
            return classplanLiveName;
        }

        public void setClassplanLiveName(String classplanLiveName) {
            this.classplanLiveName = classplanLiveName;
        }

        public String getClassplanName() {
            return classplanName;
        }

        public void setClassplanName(String classplanName) {
            this.classplanName = classplanName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Returns the first non-empty value of seeAiClassId, goodId and commodityId. For example,
         * seeAiClassId "" with goodId "g7" gives "g7". When all three are empty it returns
         * commodityId as is, which may be null or "". Gson writes fields, so toJson still emits
         * the stored commodityId and not this result.
         */
        public String getCommodityId() {
            if (!TextUtils.isEmpty(seeAiClassId)) {
                return seeAiClassId;
            }
            if (!TextUtils.isEmpty(goodId))
                return goodId;
            return commodityId;
        }

        /**
         * Has no visible effect through getCommodityId while seeAiClassId or goodId is non-empty.
         */
        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        /**
         * Returns the raw goodId, without the fallback that getCommodityId applies.
         */
        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        /**
         * Uses the same priority as getCommodityId: seeAiClassName, then goodName, then
         * commodityName, which is returned as is even when empty.
         */
        public String getCommodityName() {
            if (!TextUtils.isEmpty(seeAiClassName)) {
                return seeAiClassName;
            }
            if (!TextUtils.isEmpty(goodName))
                return goodName;
            return commodityName;
        }

        /**
         * Hidden by getCommodityName while seeAiClassName or goodName is non-empty.
         */
        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserplanId() {
            return userplanId;
        }

        public void setUserplanId(String userplanId) {
            this.userplanId = userplanId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getSeeAiClassplanLiveId() {
            return seeAiClassplanLiveId;
        }

        public void setSeeAiClassplanLiveId(String seeAiClassplanLiveId) {
            this.seeAiClassplanLiveId = seeAiClassplanLiveId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Returns the raw value; when it is non-empty it overrides both goodId and commodityId in
         * getCommodityId.
         */
        public String getSeeAiClassId() {
            return seeAiClassId;
        }

        public void setSeeAiClassId(String seeAiClassId) {
            this.seeAiClassId = seeAiClassId;
        }

        public String getSeeAiClassName() {
            return seeAiClassName;
        }

        public void setSeeAiClassName(String seeAiClassName) {
            this.seeAiClassName = seeAiClassName;
        }

        public String getSeeAiClassPackageId() {
            return seeAiClassPackageId;
        }

        public void setSeeAiClassPackageId(String seeAiClassPackageId) {
            this.seeAiClassPackageId = seeAiClassPackageId;
        }

        public String getSeeAiClassPackageName() {
            return seeAiClassPackageName;
        }

        public void setSeeAiClassPackageName(String seeAiClassPackageName) {
            this.seeAiClassPackageName = seeAiClassPackageName;
        }
    }
}
