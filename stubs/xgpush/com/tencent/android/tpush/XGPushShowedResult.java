// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served: only what the app calls.
package com.tencent.android.tpush;

/** A notification that was shown. The stand-in receives no pushes, so none is ever handed out. */
public class XGPushShowedResult {
}
