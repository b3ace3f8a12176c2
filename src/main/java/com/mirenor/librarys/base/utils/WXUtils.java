package com.mirenor.librarys.base.utils;

import android.content.Context;

import com.mirenor.librarys.base.bean.http.WxPayBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** WeChat: log-in, pay and whether it is installed. */
public class WXUtils {
    /** The app's WeChat id (a placeholder, as in the main version). */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static boolean isWxAppInstalled(Context context) {
        return api(context).isWXAppInstalled();
    }

    /** Asks WeChat for the user's authorization code; WeChat answers the app's entry activity. */
    public static void wxLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api(context).sendReq(req);
    }

    /** Hands the server's order to WeChat pay. */
    public static void wxPay(Context context, WxPayBean.ResultBean order) {
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.packageValue = order.getPackageValue();
        req.sign = order.getSign();
        api(context).sendReq(req);
    }
}
