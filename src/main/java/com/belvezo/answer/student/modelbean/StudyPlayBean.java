/*
 * Models recorded lessons as an expandable list of up to three levels. Each RecordDetailBean is a
 * level-0 group of item type 0. Its CourseRecordDetailListBean children start at level 1 with item
 * type 1, and their ListBean sections are item type 2. A course's item type and level can be
 * changed, so a course can be shown with the leaf layout. Courses and sections expose the same
 * playback getters. None of the expandable classes overrides getSubItems, so the parsed child
 * lists must be added as sub-items before expanding shows anything.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 录播课程: 记录(一级)、课程(二级)、小节(三级)
 */
public class StudyPlayBean {

    private List<RecordDetailBean> recordDetail;

    public List<RecordDetailBean> getRecordDetail() {
        return recordDetail;
    }

    /**
     * Item type and level are fixed at 0. Its children sit in courseRecordDetailList until they
     * are copied into the inherited sub-item list.
     */
    public static class RecordDetailBean extends AbstractExpandableItem<StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean> implements MultiItemEntity {

        private String courseName;
        private List<CourseRecordDetailListBean> courseRecordDetailList;

        public String getCourseName() {
            return courseName;
        }

        public List<CourseRecordDetailListBean> getCourseRecordDetailList() {
            return courseRecordDetailList;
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
         * 没有小节的课程本身可播放, 这时置为三级条目(setItemType(2))
         */
        public static class CourseRecordDetailListBean extends AbstractExpandableItem<StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean> implements MultiItemEntity {

            /**
             * These start at 1, so a newly built course is a second-level group. setItemType(2)
             * switches it to the leaf layout shared with ListBean, and setLevel should change with
             * it so the adapter's level-based expand and collapse stay consistent.
             */
            private int itemType = 1;
            private int level = 1;
            private String recordId;//记录id
            private String uniqueId;
            private String vid;//视频id
            private String name;
            private String teacherName;
            private String timeMin;//课程时长
            /**
             * Progress and duration are text, so any arithmetic on them needs parsing first.
             */
            private String playSchedule;//播放进度
            /**
             * param1 to param5 are opaque strings passed through unchanged; ListBean carries the
             * same five.
             */
            private String param1;
            private String param2;
            private String param3;
            private String param4;
            private String param5;
            /**
             * Null unless filled, so check it before adding its entries as sub-items or before
             * deciding that the course has no sections.
             */
            private List<ListBean> list;//小节

            /**
             * Used together with setLevel to turn a course into a leaf row; neither setter checks
             * the value it is given.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public String getVid() {
                return vid;
            }

            public String getName() {
                return name;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTimeMin() {
                return timeMin;
            }

            public String getPlaySchedule() {
                return playSchedule;
            }

            public String getParam1() {
                return param1;
            }

            public String getParam2() {
                return param2;
            }

            public String getParam3() {
                return param3;
            }

            public String getParam4() {
                return param4;
            }

            public String getParam5() {
                return param5;
            }

            public List<ListBean> getList() {
                return list;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            @Override
            public int getLevel() {
                return level;
            }

            /**
             * Always item type 2 and not expandable. It repeats the course's playback fields, so a
             * section row and a leaf course row offer the same getters.
             */
            public static class ListBean implements MultiItemEntity {

                private String recordId;//记录id
                private String uniqueId;
                private String vid;//视频id
                private String name;
                private String teacherName;
                private String timeMin;//课程时长
                private String playSchedule;//播放进度
                private String param1;
                private String param2;
                private String param3;
                private String param4;
                private String param5;

                public String getRecordId() {
                    return recordId;
                }

                public String getUniqueId() {
                    return uniqueId;
                }

                public String getVid() {
                    return vid;
                }

                public String getName() {
                    return name;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public String getTimeMin() {
                    return timeMin;
                }

                public String getPlaySchedule() {
                    return playSchedule;
                }

                public String getParam1() {
                    return param1;
                }

                public String getParam2() {
                    return param2;
                }

                public String getParam3() {
                    return param3;
                }

                public String getParam4() {
                    return param4;
                }

                public String getParam5() {
                    return param5;
                }

                @Override
                public int getItemType() {
                    return 2;
                }
            }
        }
    }
}
