// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

import android.content.Context;
import android.text.TextUtils;

/** The SDK set-up. Nothing is checked with a server; the stand-in player needs no account. */
public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /** Takes the encrypted account configuration; true when one was given. */
    public boolean settingsWithConfigString(String config, String aesKey, String iv) {
        return !TextUtils.isEmpty(config);
    }

    /** The folder downloads go to. */
    public void setDownloadDir(java.io.File dir) {
    }

    public void initSetting(Context context) {
    }

    /** The viewer named in the play logs; the stand-in keeps none. */
    public void setViewerId(String viewerId) {
    }
}
