// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only what the app calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
