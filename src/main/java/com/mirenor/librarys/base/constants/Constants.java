/*
 * Shared constant values: int codes for permission requests and keyed pages, HTTP timeouts in
 * milliseconds, a database file name, directory-name suffixes and network action strings.
 * AppLifecycleImpl passes the three timeouts with TimeUnit.MILLISECONDS. CONNECTTIMEOUT is
 * therefore 15 s, and READTIMEOUT and WRITETIMEOUT are 60 * 1000 = 60000 ms, or 60 s each.
 */
package com.mirenor.librarys.base.constants;

/**
 * 常量类
 */
public class Constants {
    /**
     * 无权限接收广播
     */
    public static final int PERMISSION_NORECEIVE = 0;
    /**
     * 定位权限
     */
    public static final int PERMISSION_LOCATION = 1;
    /**
     * 存储权限
     */
    public static final int PERMISSION_STORAGE = 5;

    /**
     * tab首页的web页 刷题网址
     */
    public static final int KEY_HOMEQSBANKURL = 1002;

    /**
     * tab首页web页 的含有题库的界面
     */
    public static final int KEY_HOMEQSBANKGOURL = 1003;

    /**
     * 协议
     */
    public static final int KEY_AGREEMENT = 1006;

    //小能咨询地址
    public static final int KEY_XIAONENG_CONSULT_URL = 1016;

    /**
     * 隐私
     */
    public static final int KEY_PRIVACYAGREEMENTS=1014;

    /**
     * 连接超时
     */
    public static final int CONNECTTIMEOUT = 15000;
    /**
     * 读取超时
     */
    public static final int READTIMEOUT = 60 * 1000;
    /**
     * 写超时
     */
    public static final int WRITETIMEOUT = 60 *  1000;

    /**
     * 数据库名称
     */
    public static final String DB_NAME = "hengqizaixian.db";

    public static final String PATH_SAVE_PIC = "/camera";
    public static final String PATH_STUDYMATERIALS = "/studyMaterials";
    public static final String PATH_SEND_PIC = "/cameraSend";
    public static final String PATH_DOWNLOADAPP = "/apk";
    public static final String PATH_WEB_CACHE = "/webcache";

    /**
     * 999 lies outside the other permission codes 0, 1 and 5, so it cannot collide with them.
     */
    public static final int PERMISSION_START = 999;
    /**
     * Polyv 录播下载文件夹
     */
    public static final String PATH_POLYVDOWNLOADER = "/record_vedio";
    /**
     * Gensee 回放下载文件夹
     */
    public static final String PATH_GENSEEDOWNLOADER = "/playback_vedio";
    /**
     * 客户端类型
     */
    public static final String CLIENTTYPE = "android";

    //网络
    public static final String NODE_ACTION_SOCKET_DISCONNECT = "socket_disconnected";
    /**
     * Pairs with NODE_ACTION_SOCKET_DISCONNECT as the other network state name.
     */
    public static final String NODE_ACTION_NET_RECONNECTED = "net_reconnected";


}
