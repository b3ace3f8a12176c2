package com.mirenor.librarys.base.http.ip;

/**
 * The hosts of one environment (production or test); HostConstants holds them.
 */
public interface IPHostProvider {
    String getStudyHost();

    String getLoginHost();

    String getStudyCenterHost();

    String getFTPHost();

    String getChatHost();

    String getKuaidaHost();

    String getImChatHost();

    String getImServiceHost();

    String getKnowLedgeHost();

    String getOnlineSchoolHost();

    String getQiCourseHost();

    String getOnlineSchoolTianYiHost();
}
