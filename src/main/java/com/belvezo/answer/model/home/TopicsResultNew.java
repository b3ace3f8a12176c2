/*
 * Holds one page of recommended topics: message, status code, the entry list and the paging
 * counters all_page, count, page and size. Each entry repeats the twelve fields of the daily push
 * entry type and adds a live flag, a radio time and a reservation link. Because it is a separate
 * class, moving data between the two types means copying field by field. The response and its
 * entries implement Serializable, and entries render every field through toString.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;
import java.util.List;

public class TopicsResultNew implements Serializable {

    /**
     * With the value fixed at 1, the runtime does not derive a new one when fields change. Whether
     * stored copies stay readable then depends on the field changes themselves.
     */
    private static final long serialVersionUID = 1L;


    private String msg;
    private int code;

    /**
     * The list is stored and returned as the same reference and is null until set. Serializing
     * this object also serializes the list, so it must be a serializable List implementation.
     */
    private List<DataEntity> data;

    private int all_page;
    private int count;
    private int page;
    /**
     * The four paging counters are set independently. Nothing here checks that page stays within
     * all_page or that count matches the list size.
     */
    private int size;


    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Unlike the outer class, this type declares no serialVersionUID. The runtime computes one
     * from its structure, so any field change alters it.
     */
    public static class DataEntity implements Serializable {
        private String _id;
        private int is_recommend;
        private String recommend_info;
        private String recommend_title;
        private String recommend_infourl;
        private String recommend_live_endtime;
        private String recommend_live_starttime;
        private String recommend_picurl;
        private String recommend_time;
        private int recommend_type;
        private String live_id;
        private int is_reservation;
        /**
         * is_live, like is_recommend and is_reservation, is a plain int accepted without a range
         * check.
         */
        private int is_live;
        /**
         * The times here, including recommend_radio_time, are raw strings, and nothing in this
         * type parses them.
         */
        private String recommend_radio_time;
        private String live_reservation_url;


        /**
         * Covers all fifteen fields, including the three extra live fields. A new field shows in
         * logs only if it is added here as well.
         */
        @Override
        public String toString() {
            return "DataEntity [_id=" + _id + ", is_recommend="
                    + is_recommend + ", recommend_info=" + recommend_info
                    + ", recommend_title=" + recommend_title
                    + ", recommend_infourl=" + recommend_infourl
                    + ", recommend_live_endtime=" + recommend_live_endtime
                    + ", recommend_live_starttime=" + recommend_live_starttime
                    + ", recommend_picurl=" + recommend_picurl
                    + ", recommend_time=" + recommend_time + ", recommend_type="
                    + recommend_type + ", live_id=" + live_id
                    + ", is_reservation=" + is_reservation + ", is_live="
                    + is_live + ", recommend_radio_time="
                    + recommend_radio_time + ", live_reservation_url="
                    + live_reservation_url + "]";
        }

        /**
         * The reservation link accessors sit apart from the rest but behave the same way: a plain
         * store and return.
         */
        public String getLive_reservation_url() {
            return live_reservation_url;
        }

        public void setLive_reservation_url(String live_reservation_url) {
            this.live_reservation_url = live_reservation_url;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setRecommend_info(String recommend_info) {
            this.recommend_info = recommend_info;
        }

        public void setRecommend_title(String recommend_title) {
            this.recommend_title = recommend_title;
        }

        public void setRecommend_infourl(String recommend_infourl) {
            this.recommend_infourl = recommend_infourl;
        }

        public void setRecommend_live_endtime(String recommend_live_endtime) {
            this.recommend_live_endtime = recommend_live_endtime;
        }

        public void setRecommend_live_starttime(String recommend_live_starttime) {
            this.recommend_live_starttime = recommend_live_starttime;
        }

        public void setRecommend_picurl(String recommend_picurl) {
            this.recommend_picurl = recommend_picurl;
        }

        public void setRecommend_time(String recommend_time) {
            this.recommend_time = recommend_time;
        }

        public void setRecommend_type(int recommend_type) {
            this.recommend_type = recommend_type;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public void setIs_reservation(int is_reservation) {
            this.is_reservation = is_reservation;
        }

        /**
         * getIs_live returns 0 both when is_live was set to 0 and when it was never set.
         */
        public int getIs_live() {
            return is_live;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }

        public void setRecommend_radio_time(String recommend_radio_time) {
            this.recommend_radio_time = recommend_radio_time;
        }

        public String get_id() {
            return _id;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getRecommend_info() {
            return recommend_info;
        }

        public String getRecommend_title() {
            return recommend_title;
        }

        public String getRecommend_infourl() {
            return recommend_infourl;
        }

        public String getRecommend_live_endtime() {
            return recommend_live_endtime;
        }

        public String getRecommend_live_starttime() {
            return recommend_live_starttime;
        }

        public String getRecommend_picurl() {
            return recommend_picurl;
        }

        public String getRecommend_time() {
            return recommend_time;
        }

        public int getRecommend_type() {
            return recommend_type;
        }

        public String getLive_id() {
            return live_id;
        }

        public int getIs_reservation() {
            return is_reservation;
        }

        /**
         * getRecommend_radio_time returns null both for an unset radio time and for one explicitly
         * set to null.
         */
        public String getRecommend_radio_time() {
            return recommend_radio_time;
        }
    }
}
