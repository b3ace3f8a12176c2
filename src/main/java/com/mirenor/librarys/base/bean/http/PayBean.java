/*
 * Carries the data of one payment order: order, sub-order and trade identifiers, a string under
 * aliPayStr and a WxPayBean.ResultBean, each with plain getters and setters. Because it is
 * Serializable, it can be passed whole through Java serialization.
 */
package com.mirenor.librarys.base.bean.http;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * Because payEntry is transient, serialization skips it and it reads back as null after
     * deserialization.
     */
    private transient PayEntry payEntry;
    private String aliPayStr;
    private String orderNo;
    private String subOrderId;
    private String tradeNo;

    /**
     * Boxed Long, so an unset id stays null rather than 0.
     */
    private Long orderId;
    /**
     * This field is not transient, so if it is set, WxPayBean.ResultBean must itself be
     * Serializable or writing this object throws NotSerializableException.
     */
    private WxPayBean.ResultBean wxPayBean;

    public WxPayBean.ResultBean getWxPayBean() {
        return wxPayBean;
    }

    public void setWxPayBean(WxPayBean.ResultBean wxPayBean) {
        this.wxPayBean = wxPayBean;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public String getAliPayStr() {
        return aliPayStr;
    }

    public void setAliPayStr(String aliPayStr) {
        this.aliPayStr = aliPayStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }


    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
