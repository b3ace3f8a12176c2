package com.mirenor.librarys.base.bean.em;

/**
 * The network the device is on. Callers use the ordinal().
 */
public enum NetWorkStateEnum {
    没有网络, 手机网络, 无线网络
}
