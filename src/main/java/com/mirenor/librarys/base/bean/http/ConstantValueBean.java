package com.mirenor.librarys.base.bean.http;

import lombok.Data;

/** A constant of the server: a key (e.g. 1016 = consultation page) and its value. */
@Data
public class ConstantValueBean {
    private int ckey;
    private String cvalue;
}
