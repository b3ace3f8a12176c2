/*
 * Holds a purchase-state record: an int is_buy, a price and URLs as Strings, a member id and a
 * list of CourseDataBean, each of which nests a list of Level0Bean. Accessors only store and
 * return fields, and toString prints every top-level field for debugging.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;
import java.util.List;

public class Jyxtbean implements Serializable{

    /**
     * An int, so a missing value reads as 0; this class gives no meaning to other values.
     */
    private int is_buy;
    private List<CourseDataBean> course_data;
    private String requesturl;
    private String buyurl;
    private String memberid;
    /**
     * Kept as a String, so any numeric use must parse it and handle null.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public List<CourseDataBean> getCourse_data() {
        return course_data;
    }

    public void setCourse_data(List<CourseDataBean> course_data) {
        this.course_data = course_data;
    }

    public String getRequesturl() {
        return requesturl;
    }

    public void setRequesturl(String requesturl) {
        this.requesturl = requesturl;
    }

    public String getBuyurl() {
        return buyurl;
    }

    public void setBuyurl(String buyurl) {
        this.buyurl = buyurl;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    /**
     * course_data is printed through List.toString, which calls toString on each CourseDataBean;
     * CourseDataBean does not override it, so each entry prints as its class name and hash code
     * rather than its fields.
     */
    @Override
    public String toString() {
        return "Jyxtbean{" +
                "is_buy=" + is_buy +
                ", course_data=" + course_data +
                ", requesturl='" + requesturl + '\'' +
                ", buyurl='" + buyurl + '\'' +
                ", memberid='" + memberid + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so code outside Jyxtbean can only create one through an existing
     * Jyxtbean instance, such as outer.new CourseDataBean().
     */
    public class CourseDataBean implements Serializable {

        private String istry;
        private String title;
        private String memberid;
        private String guid;
        private String try_video;
        private String cid;
        private String teacher_name;
        private String video;
        private String timetext;
        private String dml;
        /**
         * Children are Level0Bean items; the setter stores this list as given and adds nothing to
         * any expandable structure.
         */
        private List<Level0Bean> item_list;

        public String getIstry() {
            return istry;
        }

        public void setIstry(String istry) {
            this.istry = istry;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getTry_video() {
            return try_video;
        }

        public void setTry_video(String try_video) {
            this.try_video = try_video;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getTimetext() {
            return timetext;
        }

        public void setTimetext(String timetext) {
            this.timetext = timetext;
        }

        public String getDml() {
            return dml;
        }

        public void setDml(String dml) {
            this.dml = dml;
        }

        public List<Level0Bean> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<Level0Bean> item_list) {
            this.item_list = item_list;
        }
    }
}
