/*
 * Holds shared constants and mutable static state. The two icon Integers are matched by reference,
 * so lists must hold these exact objects. COOKIE and isGetPicCode are plain static fields that any
 * screen can read and change.
 */
package com.belvezo.answer.student.utils;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;

import java.io.File;

/**
 * 常量
 */
public class Constant {

    /**
     * 图片列表里的"添加图片"格子，按引用比较
     */
    public static final Integer TOPIC_ICON_ADDPIC = Integer.valueOf(R.mipmap.topic_icon_addpic);
    /**
     * 图片列表里的"最多5张"格子，按引用比较
     */
    public static final Integer TOPIC_PIC_MAX_ICON = Integer.valueOf(R.mipmap.topic_pic_max_icon);

    /**
     * 网络缓存路径
     */
    private static final String PATH_DATA = StudentApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Both paths are computed once, when the class is first loaded, from the application's cache
     * directory, e.g. <cacheDir>/data/NetCache.
     */
    public static final String PATH_CACHE = PATH_DATA + File.separator + "NetCache";

    /**
     * 获取图片验证码时服务器返回的cookie，发短信验证码时带上
     */
    public static String COOKIE = "";
    /**
     * 正在获取图片验证码
     */
    public static boolean isGetPicCode = false;
}
