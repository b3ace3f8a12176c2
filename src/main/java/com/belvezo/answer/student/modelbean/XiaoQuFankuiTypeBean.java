/*
 * A campus feedback type: an id and the name shown to the user.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 校区反馈类型
 */
public class XiaoQuFankuiTypeBean {

    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
