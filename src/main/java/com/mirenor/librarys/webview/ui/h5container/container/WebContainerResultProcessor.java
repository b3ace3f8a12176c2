/*
 * Builds the JSON strings sent from native code to the page for later results, each with a path
 * naming the result kind, a code and a data object. If a JSONException occurs while filling an
 * object, it is printed and the object built so far is still returned.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.webview.bean.http.SeeAiMaterialBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebContainerResultProcessor {

    public static final String RESULT_LOCATION = "result/location";

    public static final String RESULT_MATERIAL = "result/download/material/getStatus";

    /**
     * webview定位结果 JSON封装
     * @param code 200-定位成功 201-定位权限申请失败 202-定位失败
     * @param gpsEnabled gps当前状态
     * @param longitude 经度
     * @param latitude 纬度
     * @return jsonstring
     */
    public String location(int code, boolean gpsEnabled, double longitude, double latitude) {

        JSONObject result = new JSONObject();
        try {
            result.put("path", RESULT_LOCATION);
            result.put("code", code);
            // Example: code 202 with GPS on yields path result/location, code 202, and data
            // holding gpsEnabled true, longitude 0 and latitude 0.
            JSONObject temp = new JSONObject();
            temp.put("gpsEnabled", gpsEnabled);
            temp.put("longitude", longitude);
            temp.put("latitude", latitude);
            result.put("data", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 资料下载状态 JSON封装，列表中的资料状态均为1
     */

    public String material(List<SeeAiMaterialBean> beanlist) {

        JSONObject obj = new JSONObject();

        try {
            obj.put("path", RESULT_MATERIAL);
            obj.put("code", 200);

            JSONObject temp = new JSONObject();

            JSONObject temp2 = new JSONObject();


            // Every listed id maps to 1, so duplicate ids collapse into one key, and an empty list
            // yields an empty materialsStatus object. A null list throws NullPointerException,
            // which the JSONException catch does not handle.
            for(SeeAiMaterialBean bean : beanlist) {
                temp2.put(bean.getMaterial_id(), 1);
            }
            temp.put("materialsStatus", temp2);

            obj.put("data", temp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e("result=" + obj.toString());
        return obj.toString();
    }
}
