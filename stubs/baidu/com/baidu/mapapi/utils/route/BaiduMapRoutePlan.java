// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only what the app calls.
package com.baidu.mapapi.utils.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * Hands a route to the Baidu map app with a view intent on a baidumap:// address; nothing is
 * looked up. Without such an app, startActivity throws ActivityNotFoundException.
 */
public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("direction")
                .appendQueryParameter("origin", point(option.startPoint, option.startName))
                .appendQueryParameter("destination", point(option.endPoint, option.endName))
                .appendQueryParameter("mode", "transit")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finish(Context context) {
    }

    private static String point(LatLng latLng, String name) {
        String text = "latlng:" + latLng.latitude + "," + latLng.longitude;
        return name == null ? text : text + "|name:" + name;
    }
}
