/*
 * Holds the study-centre response: a top notice and a list of courses. Only CourseBean and its
 * nested UdeskInfo are Serializable, so a single course can be passed between screens while
 * StudyCenterBean and TopMsgBean cannot. Values are read-only except five UdeskInfo fields that
 * have setters.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习中心
 */
public class StudyCenterBean {

    /**
     * Null unless filled, so check it before reading its status.
     */
    private TopMsgBean topMsg;//顶部通知
    private List<CourseBean> course;//课程

    public TopMsgBean getTopMsg() {
        return topMsg;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class TopMsgBean {

        /**
         * Raw status code; deciding how the notice looks is left to whoever reads it.
         */
        private int status;//StudyCenterTopMsgType
        private String msgContent;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 一门课程, 作为Intent的extra传给课程详情
     */
    public static class CourseBean implements Serializable {

        private String courseTitle;//课程名称
        /**
         * Other values pass through unchecked.
         */
        private int courseType;//CourseType 0直播 1录播
        private String userPlanId;//学员计划id
        private int orderId;//订单id
        /**
         * An int flag rather than a boolean, so readers compare it with 1.
         */
        private int isEffective;//0无效 1有效
        private String effectiveDuration;//有效期
        private int isNoClass;//1没有排课
        /**
         * These three rates arrive as display strings, so they can be shown directly but need
         * parsing before any arithmetic.
         */
        private String progressRateStr;//课程进度
        private String participationRateStr;//出勤率
        private String completedRateStr;//作业完成率
        /**
         * UdeskInfo must also be Serializable, or serializing a CourseBean whose udesk is set
         * would fail with NotSerializableException.
         */
        private UdeskInfo udesk;//在线客服

        public String getCourseTitle() {
            return courseTitle;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getUserPlanId() {
            return userPlanId;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getIsEffective() {
            return isEffective;
        }

        public String getEffectiveDuration() {
            return effectiveDuration;
        }

        public int getIsNoClass() {
            return isNoClass;
        }

        public String getProgressRateStr() {
            return progressRateStr;
        }

        public String getParticipationRateStr() {
            return participationRateStr;
        }

        public String getCompletedRateStr() {
            return completedRateStr;
        }

        public UdeskInfo getUdesk() {
            return udesk;
        }

        /**
         * domain, app_key, app_id, sdk_token and agent_id have setters and can be changed after
         * creation, while c_phone and nick_name stay read-only.
         */
        public static class UdeskInfo implements Serializable {

            private String domain;
            private String app_key;
            private String app_id;
            private String sdk_token;
            private String agent_id;//客服id
            private String c_phone;
            private String nick_name;

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getApp_key() {
                return app_key;
            }

            public void setApp_key(String app_key) {
                this.app_key = app_key;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getSdk_token() {
                return sdk_token;
            }

            public void setSdk_token(String sdk_token) {
                this.sdk_token = sdk_token;
            }

            public String getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public String getC_phone() {
                return c_phone;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
