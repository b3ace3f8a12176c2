/*
 * Returns the fixed TEST_ constants from HostConstants, one per getter, with no state or lookups;
 * IPHostFactory hands it out only for the test-line ordinal, and IPHelper forwards its host
 * getters to it.
 */
package com.mirenor.librarys.base.http.ip;

/**
 * 描述：测试环境IP地址统一管理
 */
public class TestIPHostProvider implements IPHostProvider {

    @Override
    public String getChatHost() {
        return HostConstants.TEST_CHAT;
    }

    @Override
    public String getFTPHost() {
        return HostConstants.TEST_FTP;
    }

    /**
     * Yields a bare address with no scheme, unlike most getters, so it is not a URL prefix.
     */
    @Override
    public String getImChatHost() {
        return HostConstants.TEST_IM;
    }

    /**
     * No trailing slash here, unlike the base URLs, so callers must supply the path separator.
     */
    @Override
    public String getImServiceHost() {
        return HostConstants.TEST_IM_SERVICE;
    }

    @Override
    public String getKnowLedgeHost() {
        return HostConstants.TEST_KNOWLEDGE;
    }

    @Override
    public String getKuaidaHost() {
        return HostConstants.TEST_KUAIDA;
    }

    @Override
    public String getLoginHost() {
        return HostConstants.TEST_LOGIN;
    }

    @Override
    public String getOnlineSchoolHost() {
        return HostConstants.TEST_ONLINESCHOOL;
    }

    @Override
    public String getOnlineSchoolTianYiHost() {
        return HostConstants.TEST_ONLINESCHOOL_TIANYI;
    }

    @Override
    public String getQiCourseHost() {
        return HostConstants.TEST_QICOURSE;
    }

    @Override
    public String getStudyCenterHost() {
        return HostConstants.TEST_STUDYCENTER;
    }

    @Override
    public String getStudyHost() {
        return HostConstants.TEST_STUDY;
    }
}
