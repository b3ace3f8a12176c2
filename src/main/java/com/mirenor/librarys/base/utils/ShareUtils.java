/*
 * Builds a WeChat web-page message from the ShareBean's url, title and description and sends it
 * through WXUtils' api.
 */
package com.mirenor.librarys.base.utils;

import android.app.Activity;

import com.mirenor.librarys.base.bean.http.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/** Shares a page to WeChat: to a friend ("WEIXIN") or to the moments ("WEIXIN_CIRCLE"). */
public class ShareUtils {
    public static void share(String platform, ShareBean shareBean, Activity activity) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareBean.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDescription();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adding the current milliseconds makes the transaction text differ from one share to the
        // next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only "WEIXIN_CIRCLE" goes to the timeline; any other platform text, null included, goes
        // to a friend's chat.
        req.scene = "WEIXIN_CIRCLE".equals(platform) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXUtils.api(activity).sendReq(req);
    }
}
