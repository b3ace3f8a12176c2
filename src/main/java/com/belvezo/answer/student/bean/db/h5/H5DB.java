/*
 * A row that links a page number and a name to a page address.
 */
package com.belvezo.answer.student.bean.db.h5;

/**
 * H5页面地址表
 */
public class H5DB {
    /**
     * A boxed Long, so it may be null, and unboxing it to long then throws NullPointerException.
     */
    private Long _id;//页面编号, 如 1001
    private String name;//页面名称
    private String url;//页面地址

    public H5DB(Long _id, String name, String url) {
        this._id = _id;
        this.name = name;
        this.url = url;
    }

    public H5DB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
