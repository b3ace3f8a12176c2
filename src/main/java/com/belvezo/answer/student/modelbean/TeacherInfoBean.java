/*
 * Holds a teacher's home page as parsed from a response: one TeacherInfo with profile and
 * counters, plus the questions the teacher answered, each with its own keyword list. Only the
 * follow flag and the follower count have setters, so they are the parts a screen can change
 * locally without reloading.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

/**
 * 老师主页
 */
public class TeacherInfoBean {

    private TeacherInfo teacherInfo;
    private List<TopicList> topicList;//老师回答的问题

    public TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public List<TopicList> getTopicList() {
        return topicList;
    }

    public static class TeacherInfo {

        private String nick_name;
        private String pic;
        /**
         * One string for all keywords, so a reader must split it on the 、 mark, e.g. "a、b" gives
         * two keywords.
         */
        private String tips;//擅长的关键词, 以、分隔
        /**
         * Kept as a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String evaluation_num;//好评率
        private int qiangda_num;//抢答数
        private int target_num;//粉丝数
        private boolean isAttention;//是否已关注

        public String getNick_name() {
            return nick_name;
        }

        public String getPic() {
            return pic;
        }

        public String getTips() {
            return tips;
        }

        public String getEvaluation_num() {
            return evaluation_num;
        }

        public int getQiangda_num() {
            return qiangda_num;
        }

        public int getTarget_num() {
            return target_num;
        }

        /**
         * Lets a screen adjust the count locally, e.g. 10 becomes 11 after a follow.
         */
        public void setTarget_num(int target_num) {
            this.target_num = target_num;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }

    public static class TopicList {

        private String _id;//问题id
        private String content;
        private String pic;
        /**
         * Unlike TeacherInfo.tips, these keywords come as a list of objects, each with one name.
         */
        private List<TipsBean> tips;//关键词

        public String get_id() {
            return _id;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public static class TipsBean {

            private String tip_name;

            public String getTip_name() {
                return tip_name;
            }
        }
    }
}
