/*
 * Turns each outcome reported by the share library into a short toast on the given activity:
 * success, failure or cancellation. The start of a share shows nothing, and the error's Throwable
 * is dropped without being shown or logged.
 */
package com.belvezo.answer.activity;

import android.app.Activity;

import com.belvezo.answer.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Tells how a share of the web page ended. */
class ShareListener implements UMShareListener {
    private final Activity activity;

    ShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.show(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.show(activity, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.show(activity, "分享取消");
    }
}
