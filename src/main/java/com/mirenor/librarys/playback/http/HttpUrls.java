/*
 * Holds the playback module's endpoint URLs, each joined from an IPHelper host and a fixed path.
 * The joining happens once, when the class is first loaded, so a host changed in IPHelper after
 * that is not picked up.
 */
package com.mirenor.librarys.playback.http;

import com.mirenor.librarys.base.http.ip.IPHelper;

public class HttpUrls {

    /**
     * 获取回放
     **/
    public static final String REPLAYINFO_GET= IPHelper.getInstance().getStudyCenterHost() + "learningCenter/app/getReplayInfo";

    /**
     * 离线视频观看打点
     **/
    public static final String SAVEOFFLIVELOG= IPHelper.getInstance().getStudyCenterHost() + "learningCenter/app/saveOffLiveLog";

    /**
     * 离线视频观看打点（学习AI专用）
     **/
    public static final String SEEAI_SAVEOFFLIVELOG= IPHelper.getInstance().getQiCourseHost() + "bi/appOffLive/saveOffLiveLogV2";
}
