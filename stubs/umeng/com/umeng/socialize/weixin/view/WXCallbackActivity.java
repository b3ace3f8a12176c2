// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * The screen WeChat returns to after a share: it reads WeChat's answer from the intent (the WeChat SDK's
 * SendMessageToWX.Resp), keeps it (lastResponse) and closes at once, as the SDK's does.
 */
public class WXCallbackActivity extends Activity {
    private static BaseResp last;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            synchronized (WXCallbackActivity.class) {
                last = new SendMessageToWX.Resp(extras);
            }
        }
        finish();
    }

    /** WeChat's last answer, null if none came. */
    public static synchronized BaseResp lastResponse() {
        return last;
    }
}
