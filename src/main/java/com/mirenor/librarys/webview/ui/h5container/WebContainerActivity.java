/*
 * Hosts a single WebContainerFragment, built from the url, title, cacheMode and navigation extras
 * of the launching intent. Before the fragment is created, handleOpenClick looks for a push
 * payload, either in the intent data URI or in the "JMessageExtra" extra, and parses it as JSON.
 * If that payload asks for a URL jump, the URL is opened through the routed WebviewService, the
 * open is reported to JPush, and this activity is finished. Key events go to the fragment first.
 * finish() runs a one-time step that routes ad-page launches to the Flutter main tab.
 */
package com.mirenor.librarys.webview.ui.h5container;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.base.BaseActivity;
import com.mirenor.librarys.base.bean.em.WebviewTypeEnum;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.webview.ui.h5container.container.WebContainerFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/base/WebContainerActivity")
public class WebContainerActivity extends BaseActivity<WebContainerPresenter> implements WebContainerContract.View {
    private String url;
    private String title;
    private int cacheMode;
    private boolean navigation;
    private WebContainerFragment fg;
    /**
     * Lets the ad-page redirect in finish() run at most once, even when finish() is called again,
     * for example after handleOpenClick has already finished the activity.
     */
    private boolean isNotFinish = true;

    /**
     * Keys read from the top level of the push payload JSON.
     */
    private final static String KEY_EXTRAS = "n_extras";
    private final static String KEY_MSGID = "msg_id";
    private final static String KEY_TITLE = "n_title";
    private final static String KEY_CONTENT = "n_content";
    private final static String KEY_WHICH_PUSH_SDK = "rom_type";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.webview_act_web_container);
    }

    @Override
    protected void initData() {
    }

    WebContainerComponent webContainerComponent;

    @Override
    public void initInject() {
        // Builds the component from the application-level component, then injects this activity.
        // ARouter then fills any routed fields.
        webContainerComponent = DaggerWebContainerComponent.builder()
                .appComponent(AppUtils.getAppComponent(this))
                .build();
        webContainerComponent.inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Without extras, cacheMode defaults to 2 and the navigation bar is shown.
        cacheMode = getIntent().getIntExtra("cacheMode", 2);
        navigation = getIntent().getBooleanExtra("navigation", true);
        // The push payload is handled before the fragment is created. It may open another page and
        // call finish() here.
        handleOpenClick();
        fg = WebContainerFragment.newInstance(url, cacheMode, navigation, title);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_web_container, fg)
                .commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instanceof test is false while fg is still null, so key events that arrive before
        // initView fall through to the default handling.
        if (fg instanceof WebContainerFragment) {
            // The fragment gets the first chance. A true result means it consumed the key, and the
            // activity does nothing more.
            if (fg.onKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void finish() {
        if(isNotFinish){
            isNotFinish=false;
            // The type extra is compared by enum ordinal and defaults to the normal type, so only
            // launches marked as ad page open the Flutter main tab on close.
            int type = getIntent().getIntExtra("type", WebviewTypeEnum.普通类型.ordinal());
            if (type == WebviewTypeEnum.广告页.ordinal()) {
                MainKjService mianService = (MainKjService) ARouter
                        .getInstance()
                        .build("/maintab/MainKjService").navigation();
                mianService.jumpToFlutter("flutter://main_tab", new HashMap());
            }
        }
        super.finish();
    }

    /**
     * 功能描述: 推送处理方法 - 处理监听到的打开通知的意图
     */
    private void handleOpenClick() {
        LogUtils.w("JIGUANG-CLICK + " +"用户点击打开了通知");
        String richPushContent = null;
        // The data URI is read first. A "JMessageExtra" extra, when present, overrides it.
        if(getIntent().getData()!=null){
            Uri uri=getIntent().getData();
            richPushContent = uri.toString();
        }
        //获取推送消息内容
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("JMessageExtra")) {
            Bundle bundle = getIntent().getExtras();
            richPushContent  = bundle.getString("JMessageExtra");
        }
        //内容为空则不处理
        if (TextUtils.isEmpty(richPushContent)) {
            return;
        }
        LogUtils.w("JIGUANG-CLICK + " +"msg content is "+ richPushContent);
        try {
            JSONObject msgContent = new JSONObject(richPushContent);
            String msgId = msgContent.optString(KEY_MSGID);
            // optInt returns 0 when rom_type is missing, and 0 maps to "jpush" in getPushSDKName.
            // The value is narrowed to a byte because that is what reportNotificationOpened takes.
            byte whichPushSDK = (byte)msgContent.optInt(KEY_WHICH_PUSH_SDK);
            String title = msgContent.optString(KEY_TITLE);
            String content = msgContent.optString(KEY_CONTENT);
            String extrasParam = msgContent.optString(KEY_EXTRAS);
            // Only feeds the log line below and has no effect on the jump.
            StringBuilder sb = new StringBuilder();
            sb.append("msgId:").append(String.valueOf(msgId));
            sb.append("\ntitle:").append(String.valueOf(title));
            sb.append("\ncontent:").append(String.valueOf(content));
            sb.append("\nextras:").append(String.valueOf(extrasParam));
            sb.append("\nplatform:").append(getPushSDKName(whichPushSDK));
            LogUtils.w("JIGUANG-CLICK + " +"sb="+sb.toString());
            //从自定义字段中获取页面跳转需要的数据
            JSONObject extrasJson = new JSONObject(extrasParam);
            // 点击事件跳转
            String type = extrasJson.optString("type");//类型:1--跳转url
                    // This is a substring test, so "1", "10" and "21" all count as a URL jump.
                    if (type.contains("1")){
                String clickUrl = extrasJson.optString("url");
                if(!TextUtils.isEmpty(clickUrl)){
                    WebviewService webviewService = (WebviewService)ARouter.getInstance()
                            .build("/webview/WebviewService").navigation();
                    // Opens the URL in a new common web view through the routed service, passing
                    // mContext and the fixed arguments -1 and true.
                    webviewService.goCommonWebview(mContext, clickUrl, -1, true);
                    //上报通知点击
                    JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);

                    // Goes through the guarded finish(), so an ad-page launch also redirects to
                    // the Flutter tab here.
                    finish();

                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and the activity goes on to build its fragment as
            // usual.
            e.printStackTrace();
        }

    }

    /**
     * 根据不同的平台标识，获取对应的平台名称
     */
    private String getPushSDKName(byte whichPushSDK) {
        // Also the result for any value without a case below, such as 7, negative values or values
        // above 8.
        String name = "jpush";
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                break;
        }
        return name;
    }
}
