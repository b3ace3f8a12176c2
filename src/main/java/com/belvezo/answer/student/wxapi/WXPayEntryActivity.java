/*
 * Receives WeChat's payment callback and closes itself. onCreate and onNewIntent pass each
 * incoming intent to the WeChat API, which calls back onResp. When the API does not handle an
 * intent, the page closes at once.
 */
package com.belvezo.answer.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvezo.answer.student.rx.RxManage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信把支付结果交给本页面，本页面把返回码以"WX_ERR_CODE"发给充值页面后关闭。
 * 返回码：0成功，-1错误，-2用户取消。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private RxManage rxManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RxManage is built before handleIntent runs, so it already exists when onResp posts
        // through it.
        rxManage = new RxManage();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // 不是微信发来的结果时没有什么可显示，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, because the existing instance
        // is reused here.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; any other response type just closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            rxManage.post("WX_ERR_CODE", resp.errCode);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing RxManage here releases what it holds once the page closes.
        rxManage.clear();
        super.onDestroy();
    }
}
