package com.mirenor.librarys.base.bean.em;

/**
 * How a player screen was entered. Callers use the ordinal().
 */
public enum VideoEnterTypeEnum {
    原生, WebView
}
