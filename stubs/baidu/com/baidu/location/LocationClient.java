// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only what the app calls.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device. Nothing is measured or asked of a server: when started, and on each
 * requestLocation while started, the listeners get one fixed place, the centre of Beijing.
 */
public class LocationClient {
    private static final double LATITUDE = 39.915;
    private static final double LONGITUDE = 116.404;
    /** Returned by requestLocation when the client is not started. */
    private static final int NOT_STARTED = 1;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Whether the user agreed to the privacy terms; the stand-in keeps nothing. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return NOT_STARTED;
        }
        report();
        return 0;
    }

    private void report() {
        BDLocation location = new BDLocation(LATITUDE, LONGITUDE, BDLocation.TypeNetWorkLocation);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
