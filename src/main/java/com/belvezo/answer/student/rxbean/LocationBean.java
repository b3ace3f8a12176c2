/*
 * Immutable location fix whose latitude and longitude are set once in the constructor and only
 * read afterwards.
 */
package com.belvezo.answer.student.rxbean;

/**
 * 定位结果, 以"RX_DingWei"发出
 */
public class LocationBean {

    private double latitude;//纬度
    private double lontitude;//经度

    public LocationBean(double latitude, double lontitude) {
        this.latitude = latitude;
        this.lontitude = lontitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLontitude() {
        return lontitude;
    }
}
