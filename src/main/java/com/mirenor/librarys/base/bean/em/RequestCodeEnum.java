package com.mirenor.librarys.base.bean.em;

/**
 * The request codes of screens started for a result. Callers use the ordinal().
 */
public enum RequestCodeEnum {
    默认, 视频播放
}
