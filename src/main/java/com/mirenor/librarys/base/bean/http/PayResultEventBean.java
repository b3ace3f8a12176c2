package com.mirenor.librarys.base.bean.http;

import lombok.Data;

/** The outcome of a payment, posted to the pages that wait for it. */
@Data
public class PayResultEventBean {
    private PayEntry payEntry;
    private int code;
    private String msg;
    private Long orderId;
    private String orderNo;
    private String subOrderId;
    private String tradeNo;

    public PayResultEventBean(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}
