package com.mirenor.librarys.base.bean.em;

/**
 * The tabs of the main page. Callers use the ordinal().
 */
public enum MaintabEnum {
    首页, 选课, 学习, 我的
}
