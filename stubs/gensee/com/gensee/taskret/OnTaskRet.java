// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String msg);
}
