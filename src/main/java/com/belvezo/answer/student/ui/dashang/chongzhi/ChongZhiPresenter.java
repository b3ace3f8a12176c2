/*
 * Runs the recharge screen: it loads the list of recharge amounts and the current balance from the
 * server, creates an order for a chosen amount, confirms it to get WeChat pay parameters, and
 * passes them to the WeChat SDK. Every request goes through the RxUtil scheduler and result
 * transformers, and its subscription is added to rxManage. Two flags record whether each load has
 * finished, so the pull-to-refresh indicator stops only when both have succeeded, or at once on
 * any error. The payment result comes back later as the "WX_ERR_CODE" event handled in rxManageOn,
 * which reloads the balance on success.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import android.app.Activity;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.Balance;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ChongZhiMoneyBean;
import com.belvezo.answer.student.modelbean.OrderBean;
import com.belvezo.answer.student.modelbean.WeiXinOrderBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.belvezo.answer.student.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Package： com.belvezo.answer.student.ui.dashang.chongzhi
 * <p>
 * Description： 充值相关P
 */


public class ChongZhiPresenter extends RxPresenterImpl<ChongZhiContract.View> implements ChongZhiContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private IWXAPI api;
    /**
     * Last amount list received; order reads the chosen entry from it by position, so it stays
     * null until loadChongZhiMoney has succeeded at least once.
     */
    private List<ChongZhiMoneyBean> mchongZhiMoneyBeanList;
    /**
     * Each flag is cleared when its request starts and set when that request succeeds. For
     * example, if the balance arrives first, only loadCurrencyBalance is true and the indicator
     * keeps running until the amounts arrive.
     */
    private boolean loadChongZhiMoney = false;
    private boolean loadCurrencyBalance = false;


    @Inject
    public ChongZhiPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        // The app id given here must match the one written into every PayReq in chongzhi.
        api = WXAPIFactory.createWXAPI(activityContext, "YOUR_WX_APP_ID");
    }

    @Override
    public void rxManageOn() {
        // The event name must match the one the payment result is published under, or no result is
        // ever handled here.
        rxManage.on("WX_ERR_CODE", new Action1<Integer>() {
            @Override
            public void call(Integer errCode) {
                // 微信支付返回码
                switch (errCode) {
                    // Only 0 reloads the balance, and -2 shows the cancel text. The codes -1, -3,
                    // -4 and -5 show the error text with the code appended, such as the error
                    // string followed by "-4". Any other code shows nothing.
                    case -1:
                        mView.showToast(app.getString(R.string.chongzhi_err) + errCode, 0);
                        break;
                    case 0:
                        mView.showToast(app.getString(R.string.chongzhi_ok), 0);
                        loadCurrencyBalance();//充值完成之后重新加载余额
                        break;
                    case -2:
                        mView.showToast(app.getString(R.string.chongzhi_cencel), 0);
                        break;
                    case -4:
                        mView.showToast(app.getString(R.string.chongzhi_err) + errCode, 0);
                        break;
                    case -3:
                        mView.showToast(app.getString(R.string.chongzhi_err) + errCode, 0);
                        break;
                    case -5:
                        mView.showToast(app.getString(R.string.chongzhi_err) + errCode, 0);
                        break;
                }
            }
        });
    }

    /**
     * 加载充值金额
     */
    @Override
    public void loadChongZhiMoney() {
        // Cleared before the request, so a refresh waits for this new result rather than counting
        // an earlier one.
        loadChongZhiMoney = false;
        Subscription rxSubscription = httpMethods.getChongZhiMoney(app.getAccess_token())
                .compose(RxUtil.<List<ChongZhiMoneyBean>>rxSchedulerHelper())
                .compose(RxUtil.<List<ChongZhiMoneyBean>>httpResult())
                .subscribe(new Action1<List<ChongZhiMoneyBean>>() {
                    @Override
                    public void call(List<ChongZhiMoneyBean> chongZhiMoneyBeanList) {
                        loadChongZhiMoney = true;
                        mView.initializationMoney(chongZhiMoneyBeanList);
                        mchongZhiMoneyBeanList = chongZhiMoneyBeanList;
                        // Stops only if the balance request has also succeeded since it was last
                        // started.
                        if (loadCurrencyBalance && loadChongZhiMoney) {
                            mView.stopPullRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the indicator stops at once, even while the other request is
                        // still running, and this flag stays false.
                        mView.stopPullRefresh();
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);

    }

    /**
     * 加载余额
     */
    @Override
    public void loadCurrencyBalance() {
        // Shows the locally stored balance right away, so the screen has a value while the request
        // runs.
        mView.initializationBalance("" + app.getUserInfo().getBalance().getBalance());
        loadCurrencyBalance = false;
        Subscription rxSubscription = httpMethods.getCurrencyBalance(app.getAccess_token())
                .compose(RxUtil.<Balance>rxSchedulerHelper())
                .compose(RxUtil.<Balance>httpResult())
                .subscribe(new Action1<Balance>() {
                    @Override
                    public void call(Balance balance) {
                        // The server value is passed through StringUtils.twoPoint as a string and
                        // parsed back. That one double is shown and also stored.
                        double b = Double.valueOf(StringUtils.twoPoint(balance.getBalance() + ""));
                        mView.initializationBalance(b + "");
                        loadCurrencyBalance = true;
                        if (loadCurrencyBalance && loadChongZhiMoney) {
                            mView.stopPullRefresh();
                        }
                        // The Balance object is changed in place and written back into the stored
                        // user info, so the next call shows the new value at once.
                        SaveBaseUserInfo userInfo = StudentApplication.getInstance().getUserInfo();
                        balance.setBalance(b);
                        userInfo.setBalance(balance);
                        app.setUserInfo(userInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.stopPullRefresh();
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * 生成充值订单
     *
     * @param JlMoney 充值金额列表中的位置
     */
    @Override
    public void order(int JlMoney) {
        // When the package "com.tencent.mm" is not installed, no order request is sent at all.
        if (!Utils.checkApkExist(activityContext, "com.tencent.mm")) {
            mView.chongzhi(false);
            mView.showToast(app.getString(R.string.ac_feedback_btn_text_no_weixin), 0);
        } else {
            // JlMoney must be a valid index into the cached amount list. The id of that entry
            // selects what the server orders.
            Subscription rxSubscription = httpMethods.getCreateOrder(app.getAccess_token(),
                    mchongZhiMoneyBeanList.get(JlMoney).get_id())
                    .compose(RxUtil.<OrderBean>rxSchedulerHelper())
                    .compose(RxUtil.<OrderBean>httpResult())
                    .subscribe(new Action1<OrderBean>() {
                        @Override
                        public void call(OrderBean orderBean) {
                            // A created order goes straight to confirmation, with its numeric id
                            // turned into a string.
                            chongzhi(orderBean.getId() + "", orderBean.getOrderno());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.chongzhi(false);
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                        }
                    });
            rxManage.add(rxSubscription);
        }
    }

    /**
     * 确认订单并发起微信支付
     *
     * @param order_id 订单id
     * @param order_no 订单编号
     */
    @Override
    public void chongzhi(String order_id, String order_no) {
        Subscription rxSubscription = httpMethods.getComfirmorder_v2(app.getAccess_token(),
                order_id, order_no, 15)
                .compose(RxUtil.<WeiXinOrderBean>rxSchedulerHelper())
                .compose(RxUtil.<WeiXinOrderBean>httpResult())
                .subscribe(new Action1<WeiXinOrderBean>() {
                    @Override
                    public void call(WeiXinOrderBean xinOrderBean) {
                        // The view gets false on this success path as well as on every failure
                        // path.
                        mView.chongzhi(false);
                        // Copies the server's pay parameters field for field; only the app id is
                        // fixed locally.
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = xinOrderBean.getPartnerid();
                        req.prepayId = xinOrderBean.getPrepayid();
                        req.packageValue = xinOrderBean.getPackageX();
                        req.nonceStr = xinOrderBean.getNoncestr();
                        req.timeStamp = xinOrderBean.getTimestamp();
                        req.sign = xinOrderBean.getSign();
                        // This call only starts the payment; the outcome arrives later through the
                        // event handled in rxManageOn.
                        api.sendReq(req);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.chongzhi(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

}
