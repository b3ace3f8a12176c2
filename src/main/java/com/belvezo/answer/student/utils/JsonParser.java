/*
 * Joins the first candidate word of each entry in a speech-dictation JSON result into one string;
 * for {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} it returns "ab".
 */
package com.belvezo.answer.student.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析语音听写返回的json结果
 */
public class JsonParser {

    /**
     * 取出每个词（ws）的第一个候选词（cw[0].w）拼成一句
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
