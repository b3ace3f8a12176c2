// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served: only what the app calls.
package com.tencent.android.tpush;

/** The result of a registration. The stand-in receives no pushes, so none is ever handed out. */
public class XGPushRegisterResult {
}
