/*
 * Shared key strings, so the sender and the reader of an extra agree.
 */
package com.mirenor.librarys.base.arouter;

public class ARouterKey {

    //跳转Activity使用的key值
    public static final String KEY_TOPIC_ID = "topic_id";
    public static final String KEY_TOPIC_TYPE = "topic_type";

}
