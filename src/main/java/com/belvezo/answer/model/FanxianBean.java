package com.belvezo.answer.model;

import java.util.ArrayList;

/**
 * One page of the user's cash-back records; count is the number of records in data.
 */
public class FanxianBean {
    private int code;
    private String msg;
    private String count;
    private ArrayList<Datafanxian> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<Datafanxian> getData() {
        return data;
    }

    /** One cash-back: what it was for, when, and the amount (yuan). */
    public static class Datafanxian {
        private String title;
        private String create_time;
        private String mmoney;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMmoney() {
            return mmoney;
        }
    }
}
