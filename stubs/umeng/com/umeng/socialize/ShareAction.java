// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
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
    private String targetUrl;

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

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    /** The page the share links to (older SDK form of a web share). */
    public ShareAction withTargetUrl(String url) {
        targetUrl = url;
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
        String link = web != null ? web.toUrl() : targetUrl;
        if (platform == null || TextUtils.isEmpty(link)) {
            listener.onError(platform, new Throwable("分享内容为空"));
        } else {
            listener.onResult(platform);
        }
    }
}
