package com.mirenor.librarys.record.http;

import com.mirenor.librarys.base.http.ip.IPHelper;

/**
 * The recorded courses' addresses at the study centre. Hosts are read from IPHelper once, when
 * the class loads.
 */
public class HttpUrls {
    /** 录播课程的科目 */
    public static final String COURSE_RECORD_GET = IPHelper.getInstance().getStudyCenterHost() + "learningCenter/app/getCourseRecord";
    /** 科目下的录播课 */
    public static final String RECORD_LIST_GET = IPHelper.getInstance().getStudyCenterHost() + "learningCenter/app/getCourseRecordDetail";
    /** 录播播放打点 */
    public static final String RECORD_PLAY = IPHelper.getInstance().getStudyCenterHost() + "learningCenter/app/record/play";
}
