// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only what the app calls.
package com.baidu.location;

/** A location found by LocationClient. */
public class BDLocation {
    /** Location found through the network. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final int locType;

    BDLocation(double latitude, double longitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }
}
