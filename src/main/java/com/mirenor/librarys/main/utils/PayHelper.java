/*
 * Starts an in-app payment for a PayBean and picks Alipay or WeChat from its pay entry. The Alipay
 * path runs the SDK call inside a Callable handed to RxUtils.rxRunOnIO. It maps the returned
 * status to a code and a message, copies the order identifiers from the PayBean onto a
 * PayResultEventBean, and posts that bean to RxBus under "payOrderEvent" on the UI thread. The
 * WeChat path only passes the bean's WeChat payload to WXUtils.wxPay, and no result event is
 * posted here. Callers reach one shared instance through getInstance.
 */
package com.mirenor.librarys.main.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.bean.http.PayBean;
import com.mirenor.librarys.base.bean.http.PayResultEventBean;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.RxUtils;
import com.mirenor.librarys.base.utils.WXUtils;
import com.mirenor.librarys.main.alipay.AuthResult;

import java.util.Map;
import java.util.concurrent.Callable;

public class PayHelper {

    /**
     * Compared with AuthResult.getResultStatus(); any status other than these two counts as a
     * failure.
     */
    public static final String ALI_RESULT_SUCCESS_CODE = "9000";
    public static final String ALI_RESULT_CANCEL_CODE = "6001";

    private static PayHelper instance;

    private PayHelper() {
    }

    /**
     * Double-checked locking takes the lock only while instance is still null; the second check
     * stops two racing threads from each creating an instance.
     */
    public static PayHelper getInstance() {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    public void pay(@NonNull Activity activity, @NonNull PayBean payBean) {
        // Any pay entry other than the two handled cases throws a RuntimeException to the caller.
        switch (payBean.getPayEntry()) {
            case ALIAPPPAY:
                payByAliApp(activity, payBean);
                break;
            case WECHATAPPPAY:
                payByWechatApp(activity, payBean);
                break;
            default:
                throw new RuntimeException("目前不支持这种支付方式");
        }
    }


    /**
     * 调用阿里APP支付
     */
    public void payByAliApp(final Activity activity, final PayBean payBean) {
        RxUtils.rxRunOnIO(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final PayResultEventBean payResultEventBean = new PayResultEventBean(payBean.getPayEntry());
                LogUtils.e("ktkt-payBean="+payBean.toString());
                PayTask alipay = new PayTask(activity);
                // payV2 returns only after the Alipay flow ends, so this line holds whichever
                // thread runs the callable until then.
                Map<String, String> result = alipay.payV2(payBean.getAliPayStr(), false);

                AuthResult authResult = new AuthResult(result, false);
                // The mapping is success to 0, cancel to -1 and anything else to 1; a null status
                // matches neither constant and so gives code 1 with the failed message.
                if (ALI_RESULT_SUCCESS_CODE.equals(authResult.getResultStatus())) {
                    payResultEventBean.setMsg(activity.getString(R.string.order_pay_success));
                    payResultEventBean.setCode(0);
                } else if (ALI_RESULT_CANCEL_CODE.equals(authResult.getResultStatus())) {
                    payResultEventBean.setMsg(activity.getString(R.string.order_pay_cancel));
                    payResultEventBean.setCode(-1);
                } else {
                    payResultEventBean.setMsg(activity.getString(R.string.order_pay_failed));
                    payResultEventBean.setCode(1);
                }

                AppUtils.obtainAppComponentFromContext(activity).getLogger().info("{}\t{}\t{}",
                        "ConfirmOrderActivity", "call", "key:" + authResult.toString());

                payResultEventBean.setOrderId(payBean.getOrderId());
                payResultEventBean.setOrderNo(payBean.getOrderNo());
                payResultEventBean.setSubOrderId(payBean.getSubOrderId());
                payResultEventBean.setTradeNo(payBean.getTradeNo());
                payResultEventBean.setPayEntry(payBean.getPayEntry());

                // RxBus subscribers receive the event on the main thread, and only after every
                // field above has been set.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getInstance().post("payOrderEvent", payResultEventBean);
                    }
                });

                // The return value is constant; the payment outcome travels only through the
                // posted event.
                return true;
            }
        });

    }


    /**
     * 调用微信APP支付
     */
    private void payByWechatApp(Activity activity, PayBean payBean) {
        LogUtils.i("payByWechatApp=" + payBean.toString());
        WXUtils.wxPay(activity, payBean.getWxPayBean());
    }
}
