package com.mirenor.librarys.base.bean.em;

/**
 * How a list was (re)loaded. Callers use the ordinal().
 */
public enum RefreshDataEnum {
    普通, 为空页, 初始化加载失败
}
