// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only what the app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
