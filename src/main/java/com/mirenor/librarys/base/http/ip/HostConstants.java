/*
 * Holds the base addresses for each backend service as two parallel sets, production and test,
 * with matching suffixes so a provider can map one getter to one constant per set;
 * TestIPHostProvider returns the TEST_ entries. Most values are HTTP(S) prefixes ending in a
 * slash, to which request paths are appended.
 */
package com.mirenor.librarys.base.http.ip;

public interface HostConstants {

    //////////////-----------------------正式线-----------------////////////////
    String PRODUCTION_STUDY = "https://apiv4.edu-platform.example/";//学习

    String PRODUCTION_LOGIN = "https://userinfo.edu-platform.example/";//登录

    String PRODUCTION_STUDYCENTER = "https://kuaijiapplearning.edu-platform.example/";//学习中心

    String PRODUCTION_FTP = "https://storage.edu-platform.example/";//FTP

    /**
     * Ends in a query separator instead of a slash, so callers append parameters directly.
     */
    String PRODUCTION_CHAT = "https://msg.edu-platform.example/?";//展播聊天室

    String PRODUCTION_KUAIDA = "https://cityapi.edu-platform.example/";

    /**
     * A bare host with no scheme or slash, so it cannot be joined with a path like the URL
     * entries.
     */
    String PRODUCTION_IM = "im.edu-platform.example";//im聊天

    String PRODUCTION_IM_SERVICE = "https://iminfo.edu-platform.example";//im聊天服务器地址

    String PRODUCTION_KNOWLEDGE = "http://knowledge3.edu-platform.example/";//开通网校知识图谱h5

    String PRODUCTION_ONLINESCHOOL = "https://onlineschoolapi.edu-platform.example/";//开通网校

    String PRODUCTION_ONLINESCHOOL_TIANYI = "https://cj.platform.edu-platform.example/";//开通网校天毅

    String PRODUCTION_QICOURSE = "https://seeai-api.edu-platform.example/";//齐启学


    //////////////-----------------------测试线-----------------////////////////
    String TEST_STUDY = "http://learningapi.beta.edu-platform.example/";//学习

    String TEST_LOGIN = "http://ucinfoty.beta.edu-platform.example/";//登录

    String TEST_STUDYCENTER = "http://lctestkuaijiapp.beta.edu-platform.example/";//学习中心教学部

    String TEST_FTP = "http://storage.edu-platform.example/";//FTP

    String TEST_CHAT = "http://msg.beta.edu-platform.example/?";//展播聊天室

    String TEST_KUAIDA = "http://kuaijiapp.beta.edu-platform.example/";

    String TEST_IM = "10.0.99.7";//IM聊天

    String TEST_IM_SERVICE = "http://im.beta.edu-platform.example";//im聊天服务器地址

    String TEST_KNOWLEDGE = "http://knowleadge3.ljtest.edu-platform.example/";//开通网校知识图谱h5

    String TEST_ONLINESCHOOL = "http://onlineschoolapi.beta.edu-platform.example/";//开通网校

    /**
     * Carries an explicit port, unlike the other entries.
     */
    String TEST_ONLINESCHOOL_TIANYI = "http://10.0.98.127:81/";//开通网校天毅

    String TEST_QICOURSE = "http://seeai-api-test.beta.edu-platform.example/";//齐启学
}
