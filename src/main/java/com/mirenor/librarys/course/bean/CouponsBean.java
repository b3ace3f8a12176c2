package com.mirenor.librarys.course.bean;

import lombok.Data;

/** A coupon offered with a goods. */
@Data
public class CouponsBean {
    private String id;
    private String name;
    private double amount;
}
