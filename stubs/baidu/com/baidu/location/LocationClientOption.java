// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only what the app calls.
package com.baidu.location;

/** How to locate. The stand-in always answers the same place, so the options change nothing. */
public class LocationClientOption {

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
