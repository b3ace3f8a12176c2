// Stand-in for the Udesk customer-service SDK (cn.udesk, udesk.core), which is not served: only what the app calls.
package udesk.core;

public interface UdeskCallBack {
    void onSuccess(String message);

    void onFail(String message);
}
