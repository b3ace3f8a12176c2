/*
 * Holds a status code, a message and a list of TeacherData, with plain getters and setters and no
 * checks.
 */
package com.belvezo.answer.model.home;

import java.util.List;

/**
 * Answer of teacher/teacher_list: one page of teachers.
 */
public class TeacherResult {
    private int code;
    private String msg;
    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private List<TeacherData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TeacherData> getData() {
        return data;
    }

    public void setData(List<TeacherData> data) {
        this.data = data;
    }
}
