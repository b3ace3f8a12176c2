// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
// c_2 is an obfuscated name the code was left with for SHARE_MEDIA; it hands on to it.
package com.umeng.socialize.c;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class c_2 {
    public static final SHARE_MEDIA QQ = SHARE_MEDIA.QQ;
    public static final SHARE_MEDIA WEIXIN = SHARE_MEDIA.WEIXIN;
    public static final SHARE_MEDIA WEIXIN_CIRCLE = SHARE_MEDIA.WEIXIN_CIRCLE;
}
