// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only what the app calls.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

/** Start and end of a route to show in the Baidu map app. */
public class RouteParaOption {
    LatLng startPoint;
    LatLng endPoint;
    String startName;
    String endName;

    public RouteParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public RouteParaOption startName(String startName) {
        this.startName = startName;
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }

    /** The map app picks the transit plan itself, so the strategy is not passed on. */
    public RouteParaOption busStrategyType(EBusStrategyType busStrategyType) {
        return this;
    }

    public enum EBusStrategyType {
        bus_recommend_way
    }
}
