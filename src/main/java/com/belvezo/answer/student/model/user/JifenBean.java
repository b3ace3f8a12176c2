package com.belvezo.answer.student.model.user;

import java.util.ArrayList;

/**
 * One page of the user's points records.
 */
public class JifenBean {
    private int code;
    private String msg;
    private ArrayList<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /** One points record: what it was for, when, and the points (+ earned, - spent). */
    public static class Data {
        private String title;
        private String create_time;
        private String points;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPoints() {
            return points;
        }
    }
}
