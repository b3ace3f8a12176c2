/*
 * Shares one Baidu LocationClient through a singleton. startLocation creates the client on first
 * use, with a listener that turns every result into a BDLocationBean and posts it on the bus.
 * requestLocation and stopLocation act only once the client exists. openBaiduMap builds its route
 * request without using the client.
 */
package com.mirenor.librarys.baidulocation;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.mirenor.librarys.base.rxbus.RxBus;

/**
 * Baidu location for the newer version's pages: each result is posted on the RxBus as "DINGWEI"
 * (BDLocationBean); also opens Baidu Map's transit route to a place.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private LocationClient client;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void startLocation(Context context) {
        // The client is created once, with the application context, so the singleton holds no
        // activity; later calls only start it again.
        if (client == null) {
            client = new LocationClient(context.getApplicationContext());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    BDLocationBean bean = new BDLocationBean();
                    // A null result is still posted, with locationState false and both coordinates
                    // left at 0.
                    bean.setLocationState(location != null);
                    if (location != null) {
                        bean.setLatitude(location.getLatitude());
                        bean.setLongitude(location.getLongitude());
                    }
                    RxBus.getInstance().post("DINGWEI", bean);
                }
            });
        }
        client.start();
    }

    public void requestLocation() {
        if (client != null) {
            client.requestLocation();
        }
    }

    public void stopLocation() {
        if (client != null) {
            client.stop();
        }
    }

    /** Opens Baidu Map's transit route from the start (or the user's place when none) to the end. */
    public void openBaiduMap(Context context, double startLongitude, double startLatitude, double endLongitude, double endLatitude, String endName) {
        RouteParaOption option = new RouteParaOption().endPoint(new LatLng(endLatitude, endLongitude)).endName(endName);
        // A start counts as given when either coordinate is positive. For example, (0, 0) or two
        // negative values fall back to the user's own position as the start.
        if (startLongitude > 0 || startLatitude > 0) {
            option.startPoint(new LatLng(startLatitude, startLongitude));
        } else {
            option.startName("我的位置");
        }
        BaiduMapRoutePlan.openBaiduMapTransitRoute(option, context);
    }
}
