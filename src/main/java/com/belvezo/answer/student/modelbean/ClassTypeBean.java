/*
 * Holds one class type. Only commodityName can be changed after creation, while userplanId stays
 * read-only.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 班型
 */
public class ClassTypeBean {

    private String commodityName;//班型名称
    private String userplanId;//学员计划id

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getUserplanId() {
        return userplanId;
    }
}
