// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share. No other app is opened: share() reports onStart and then onResult for the chosen
 * platform, or onError when no platform or no web page address was given. The last share is kept
 * (lastShare) with its platform and page.
 */
public class ShareAction {
    private static ShareAction last;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public static synchronized ShareAction lastShare() {
        return last;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    public void share() {
        synchronized (ShareAction.class) {
            last = this;
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (platform == null || web == null || TextUtils.isEmpty(web.toUrl())) {
            listener.onError(platform, new Throwable("分享内容为空"));
        } else {
            listener.onResult(platform);
        }
    }
}
