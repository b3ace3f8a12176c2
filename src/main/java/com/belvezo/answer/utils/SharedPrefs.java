/*
 * Adds typed access over the inherited store. getBoolean casts what getObject returns, and each
 * setter writes its string under a fixed key through put, so readers must use the same key names.
 */
package com.belvezo.answer.utils;

import android.content.Context;

/**
 * The older version's preferences file of its web pages: the same helper as SharepreferenceUtil.
 */
public class SharedPrefs extends SharepreferenceUtil {

    public SharedPrefs(Context context, String name, int mode) {
        super(context, name, mode);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // If the stored value is not a Boolean the cast throws ClassCastException, and a null
        // fails when unboxed.
        return (Boolean) getObject(key, defValue);
    }

    // the user's account values the older screens keep here
    public void setAccount(String value) {
        // Keys are case-sensitive, so these exact strings must match wherever the values are read
        // back.
        put("account", value);
    }

    public void setPassword(String value) {
        put("password", value);
    }

    public void setSessionId(String value) {
        put("sessionId", value);
    }

    public void setSex(String value) {
        put("sex", value);
    }

    public void setEduChannel(String value) {
        put("eduChannel", value);
    }

    public void setEduWeek(String value) {
        put("eduWeek", value);
    }

    public void setEduYear(String value) {
        put("eduYear", value);
    }

    public void setEduRegTime(String value) {
        put("eduRegTime", value);
    }

    public void setFaceUrl(String value) {
        put("faceUrl", value);
    }

    public void setUsername(String value) {
        put("username", value);
    }

    public void setSignature(String value) {
        put("signature", value);
    }

    public void setEmailAddress(String value) {
        put("emailAddress", value);
    }

    public void setEduClassName(String value) {
        put("eduClassName", value);
    }

    public void setEduClassId(String value) {
        put("eduClassId", value);
    }
}
