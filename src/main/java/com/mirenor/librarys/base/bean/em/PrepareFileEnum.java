package com.mirenor.librarys.base.bean.em;

/**
 * Where a downloaded file is previewed from. Callers use the ordinal().
 */
public enum PrepareFileEnum {
    默认预览页, 子频道资料预览页
}
