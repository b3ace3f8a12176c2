/*
 * Models a two-level expandable timetable. Each ClassTableBean is a level-0 group row of item type
 * 0, and its children are ListBean rows of item type 1. getSubItems is not overridden, so the
 * inherited sub-item list stays separate from list until its entries are added there.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课表: 一个班级计划(一级)及其直播课(二级)
 */
public class ClassTableBean extends AbstractExpandableItem<ClassTableBean.ListBean> implements MultiItemEntity {

    private String classplanName;//班级计划名称
    private List<ListBean> list;//直播课

    public String getClassplanName() {
        return classplanName;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * A leaf row: it is not expandable and always reports item type 1, which matches the child
     * layout.
     */
    public static class ListBean implements MultiItemEntity {

        private String classplanLiveId;//直播课id
        private String classplanLiveName;//直播课名称
        private String teacher;//讲师
        private String time;//上课时间
        private long timestamp;//上课日期
        /**
         * Raw status code; interpreting it is left to the reader of the bean.
         */
        private int classStatus;//StudyPlayStateType
        private int isAttend;//是否出勤
        private String attendPer;//出勤率

        public String getClassplanLiveId() {
            return classplanLiveId;
        }

        public String getClassplanLiveName() {
            return classplanLiveName;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTime() {
            return time;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getClassStatus() {
            return classStatus;
        }

        public int getIsAttend() {
            return isAttend;
        }

        public String getAttendPer() {
            return attendPer;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
