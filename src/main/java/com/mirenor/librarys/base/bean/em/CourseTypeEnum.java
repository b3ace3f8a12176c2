package com.mirenor.librarys.base.bean.em;

/**
 * The kind of a course. Callers use the ordinal().
 */
public enum CourseTypeEnum {
    录播课, 直播课
}
