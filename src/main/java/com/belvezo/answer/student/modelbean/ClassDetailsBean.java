/*
 * Holds one row of the course-detail list, built through setters. getItemType returns whatever was
 * given to setItemType, so a multi-type adapter picks the row's layout from it. Fields for titles,
 * live classes, attendance and the YourHopeBean list sit side by side, and any field a row never
 * sets keeps null or 0.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程详情列表的一行
 */
public class ClassDetailsBean implements MultiItemEntity {

    /**
     * Stays 0 until setItemType is called, so every row should be given its type explicitly.
     */
    private int itemType;//ClassDetailsType
    private String title;//标题
    private String classplanLiveId;//直播课id
    private String classplanLiveName;//直播课名称
    private String teacher;//讲师
    private String time;//上课时间
    /**
     * Raw status code; mapping it to a displayed state is left to the code that reads it.
     */
    private int classStatus;//StudyPlayStateType
    private int isAttend;//是否出勤
    /**
     * Kept as display text, not as a number.
     */
    private String attendPer;//出勤率
    /**
     * Null until setYourHopeBeanList is called. The setter stores the given list itself, so later
     * changes to that list show up here.
     */
    private List<YourHopeBean> yourHopeBeanList;//你希望

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }

    public String getAttendPer() {
        return attendPer;
    }

    public void setAttendPer(String attendPer) {
        this.attendPer = attendPer;
    }

    public List<YourHopeBean> getYourHopeBeanList() {
        return yourHopeBeanList;
    }

    public void setYourHopeBeanList(List<YourHopeBean> yourHopeBeanList) {
        this.yourHopeBeanList = yourHopeBeanList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
