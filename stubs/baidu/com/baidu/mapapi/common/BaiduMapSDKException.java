// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only what the app calls.
package com.baidu.mapapi.common;

/** Thrown by the map set-up; the stand-in never throws it. */
public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
