/*
 * Holds the created recharge order's numeric id and its separate order-number string.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 充值订单
 */
public class OrderBean {

    private int id;//订单id
    private String orderno;//订单号

    public int getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }
}
