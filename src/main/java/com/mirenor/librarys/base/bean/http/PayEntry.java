package com.mirenor.librarys.base.bean.http;

/** The way an order is paid. */
public enum PayEntry {
    ALIAPPPAY, WECHATAPPPAY
}
