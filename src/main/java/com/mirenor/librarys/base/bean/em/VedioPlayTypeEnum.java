package com.mirenor.librarys.base.bean.em;

/**
 * Whether playback goes on while the app is in the background (e.g. on the feedback page). Callers use the ordinal().
 */
public enum VedioPlayTypeEnum {
    重置, 后台播放
}
