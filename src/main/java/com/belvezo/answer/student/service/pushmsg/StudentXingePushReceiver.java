/*
 * Handles Tencent XG push callbacks; every callback except the notification click has an empty
 * body. A click's custom content is parsed into PushMsgBase and dispatched on msg_type. Text
 * pushes open a screen chosen first by push_action_name and, when that is neither mytopices_topic
 * nor mytest, by data.msg_action, usually by starting MainTabActivity with the target activity
 * above it or by posting a "maintab_go" value on the RxBus. Udesk pushes initialise the Udesk SDK
 * from the data object and open a chat with the given agent. Talk and adver pushes do nothing.
 */
package com.belvezo.answer.student.service.pushmsg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.udesk.UdeskSDKManager;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.rx.RxBus;
import com.belvezo.answer.student.ui.attention.AttentionActivity;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.collecttion.CollectionActivity;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.mess.MessActivity;
import com.belvezo.answer.student.ui.setting.SettingActivity;
import com.belvezo.answer.student.ui.setting.personsetting.PersonSettingActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.StringUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import udesk.core.UdeskCoreConst;

public class StudentXingePushReceiver extends XGPushBaseReceiver {
    /**
     * Tag for the single log line written at the end of each click or clear callback.
     */
    public static final String LogTag = "TPush";

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
    }


    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        // Without a context no activity can be started, and without a message there is nothing to
        // dispatch.
        if (context == null || message == null) {
            return;
        }
        // Stays empty for action types other than 0 and 2, so those callbacks log an empty line.
        String text = "";
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;

            String content = message.getCustomContent();
            CLog.e("ktkt", "message=" + message.toString());
            CLog.e("ktkt", "customContent=" + content);
            // A notification without custom content only gets logged.
            if (StringUtils.isNotEmpty(content)) {
                PushMsgBase pushmsg = (PushMsgBase) JsonUtils.jsonToBean(content, PushMsgBase.class);
                // msg_type is compared with ordinals, so text means 1 and udesk means 3, matching
                // the enum's stored values.
                if (pushmsg.msg_type == PushMsgTypeEnum.text.ordinal()) {
                    // push_action_name is checked before data.msg_action. A push named
                    // mytopices_topic or mytest is handled here whatever msg_action holds.
                    if (pushmsg.push_action_name.equals(PushMsgActionEnum.mytopices_topic.name())) {
                        Intent mIntent = new Intent(context, ChatActivity.class);
                        // define_info carries the topic id that ChatActivity opens.
                        mIntent.putExtra("topic_id", pushmsg.define_info);
                        // NEW_TASK is needed because the context belongs to a broadcast receiver,
                        // not to an activity.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 构建数组
                        Intent mainIntent = new Intent(context, MainTabActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                        // startActivities puts MainTabActivity under ChatActivity, so pressing
                        // Back from the chat lands on the main screen instead of leaving the app.
                        context.startActivities(itemlist);
                    } else if (pushmsg.push_action_name.equals(PushMsgActionEnum.mytest.name())) {
                        Intent mainIntent = new Intent(context, MainTabActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(mainIntent);
                        // Opens the main screen and posts 3 under "maintab_go". Whatever
                        // subscribes to that event decides what the value selects.
                        RxBus.getInstance().post("maintab_go", 3);
                    } else {
                        // 动作取自 data.msg_action
                        JSONObject data = null;
                        // Both strings start empty. If "data" or "msg_action" is missing, the
                        // action stays empty and the click does nothing beyond logging.
                        String msg_action = "";
                        String dataContent = "";
                        try {
                            JSONObject json = new JSONObject(content);
                            data = json.getJSONObject("data");
                            msg_action = data.getString("msg_action");
                            // If "content" is missing, msg_action has already been set, so
                            // dispatch still runs with an empty dataContent; tourl and live_detail
                            // then open nothing.
                            dataContent = data.getString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CLog.e("ktkt", "msg_action=" + msg_action);
                        if (StringUtils.isNotEmpty(msg_action)) {
                            // Each branch compares with a constant's name, e.g. a msg_action of
                            // "myinfo_guanzhu" opens AttentionActivity over MainTabActivity.
                            if (msg_action.equals(PushMsgActionEnum.defult.name())) {
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(mainIntent);
                                // defult posts 0 and mytopices posts 2 under "maintab_go", while
                                // mytest and mytest_other both post 3.
                                RxBus.getInstance().post("maintab_go", 0);
                            } else if (msg_action.equals(PushMsgActionEnum.mytopices.name())) {
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(mainIntent);
                                RxBus.getInstance().post("maintab_go", 2);
                            } else if (msg_action.equals(PushMsgActionEnum.mytopices_topic.name())) {
                                Intent mIntent = new Intent(context, ChatActivity.class);
                                // Like the push_action_name path, the topic id comes from
                                // define_info on the top-level message, not from the data object.
                                mIntent.putExtra("topic_id", pushmsg.define_info);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                context.startActivities(itemlist);
                            } else if (msg_action.equals(PushMsgActionEnum.mytest.name())) {
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(mainIntent);
                                RxBus.getInstance().post("maintab_go", 3);
                            } else if (msg_action.equals(PushMsgActionEnum.mytest_other.name())) {
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(mainIntent);
                                RxBus.getInstance().post("maintab_go", 3);
                            } else if (msg_action.equals(PushMsgActionEnum.myinfo.name())) {
                                Intent mIntent = new Intent(context, PersonSettingActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                context.startActivities(itemlist);
                            } else if (msg_action.equals(PushMsgActionEnum.myinfo_guanzhu.name())) {
                                Intent mIntent = new Intent(context, AttentionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                context.startActivities(itemlist);
                            } else if (msg_action.equals(PushMsgActionEnum.myinfo_shouchang.name())) {
                                Intent mIntent = new Intent(context, CollectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                context.startActivities(itemlist);
                            } else if (msg_action.equals(PushMsgActionEnum.myinfo_yaoqing.name())) {
                                Intent mIntent = new Intent(context, InvitenFriendActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                context.startActivities(itemlist);
                            } else if (msg_action.equals(PushMsgActionEnum.myinfo_shezhi.name())) {
                                Intent mIntent = new Intent(context, SettingActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                context.startActivities(itemlist);
                            } else if (msg_action.equals(PushMsgActionEnum.myinfo_shouyi.name())) {
                            } else if (msg_action.equals(PushMsgActionEnum.tourl.name())) {
                                // dataContent is used as the address loaded by WebViewLibActivity;
                                // an empty value opens nothing.
                                if (!TextUtils.isEmpty(dataContent)) {
                                    Intent mIntent = new Intent(context, WebViewLibActivity.class);
                                    mIntent.putExtra("url", dataContent);
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent mainIntent = new Intent(context, MainTabActivity.class);
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                    context.startActivities(itemlist);
                                }
                            } else if (msg_action.equals(com.belvezo.answer.student.ui.mess.PushMsgActionEnum.live_detail.name())) {
                                if (!TextUtils.isEmpty(dataContent)) {
                                    Intent mIntent = new Intent(context, WebViewLibActivity.class);
                                    // Both suffixes start with '&', so they are joined onto a
                                    // query string already present in dataContent. The page URL
                                    // gets the user's access token, and the share path gets
                                    // "app=0" instead.
                                    mIntent.putExtra("url", dataContent + "&token="
                                            + StudentApplication.getInstance().getAccess_token());
                                    mIntent.putExtra("webview_share", true);
                                    mIntent.putExtra("webview_share_path", dataContent + "&app=0");
                                    mIntent.putExtra("webview_share_title", context.getString(R.string.share_invite_zhibo_title));
                                    mIntent.putExtra("webview_share_text", context.getString(R.string.share_invite_zhibo_text));
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent mainIntent = new Intent(context, MainTabActivity.class);
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                    context.startActivities(itemlist);
                                }
                            } else if (msg_action.equals(com.belvezo.answer.student.ui.mess.PushMsgActionEnum.video.name())) {
                                // The video name and id are read straight from data. If either key
                                // is missing, the JSONException is caught and no screen opens.
                                try {
                                    Intent mIntent = new Intent(context, MessActivity.class);
                                    mIntent.putExtra("video_name", data.getString("video_name"));
                                    mIntent.putExtra("video_id", data.getString("video_id"));
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent mainIntent = new Intent(context, MainTabActivity.class);
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intent[] itemlist = new Intent[]{mainIntent, mIntent};
                                    context.startActivities(itemlist);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (msg_action.equals(PushMsgActionEnum.donothing.name())) {
                            }
                        }
                    }
                } else if (pushmsg.msg_type == PushMsgTypeEnum.talk.ordinal()) { //消息
                } else if (pushmsg.msg_type == PushMsgTypeEnum.adver.ordinal()) { //广告
                } else if (pushmsg.msg_type == PushMsgTypeEnum.udesk.ordinal()) { //udesk

                    try {
                        JSONObject json = new JSONObject(content);
                        // Data keys are mapped onto UdeskInfo as follows: udesk_domain,
                        // udesk_app_key and app_id map to themselves, to_token becomes the SDK
                        // token and from_id becomes the agent id. Any missing key aborts the whole
                        // branch through the catch.
                        JSONObject data = json.getJSONObject("data");
                        String domain = data.getString("udesk_domain");
                        String app_key = data.getString("udesk_app_key");
                        String app_id = data.getString("app_id");
                        String sdk_token = data.getString("to_token");
                        String agent_id = data.getString("from_id");

                        StudyCenterBean.CourseBean.UdeskInfo udeskInfo = new StudyCenterBean.CourseBean.UdeskInfo();
                        udeskInfo.setDomain(domain);
                        udeskInfo.setApp_key(app_key);
                        udeskInfo.setApp_id(app_id);
                        udeskInfo.setSdk_token(sdk_token);
                        udeskInfo.setAgent_id(agent_id);

                        // The SDK is set up only when the domain, app id and key are all present;
                        // the token and agent id are not checked.
                        if (!TextUtils.isEmpty(udeskInfo.getDomain())
                                && !TextUtils.isEmpty(udeskInfo.getApp_id())
                                && !TextUtils.isEmpty(udeskInfo.getApp_key())) {
                            // Assigns the library's global HTTP prefix field before initApiKey
                            // runs.
                            UdeskCoreConst.HTTP = "https://";
                            //设置商户账号域名、 key、 app_id,初始化 UdeskSDKManager
                            UdeskSDKManager.getInstance().initApiKey(context.getApplicationContext(), udeskInfo.getDomain(), udeskInfo.getApp_key(), udeskInfo.getApp_id());

                            //用户信息，手机号和昵称选填
                            Map<String, String> info = new HashMap<>();
                            info.put("sdk_token", udeskInfo.getSdk_token());
                            // Phone and nickname are optional and are added to the user info map
                            // only when non-empty.
                            if (!TextUtils.isEmpty(udeskInfo.getC_phone()))
                                info.put("cellphone", udeskInfo.getC_phone());
                            if (!TextUtils.isEmpty(udeskInfo.getNick_name()))
                                info.put("nick_name", udeskInfo.getNick_name());
                            UdeskSDKManager.getInstance().setUserInfo(context.getApplicationContext(), udeskInfo.getSdk_token(), info);
                            UdeskSDKManager.getInstance().setUpdateUserinfo(info);
                            // If the app is not running, the main screen is started first so that
                            // closing the chat leaves the user inside the app.
                            if (!StudentApplication.getInstance().isRunning()) {
                                Intent mainIntent = new Intent(context, MainTabActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }
                            // Opens the chat routed to the agent id taken from from_id.
                            UdeskSDKManager.getInstance().lanuchChatByAgentId(context, udeskInfo.getAgent_id());
                        } else {
                            CLog.e("loglog", "UdeskSDK初始化失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // Logs the click or clear description built above under the TPush tag.
        Log.d(LogTag, text);
    }
}
