/*
 * Drives LoveAnchorService, or the service a subclass returns from getServiceClass, through start
 * intents. Connect starts it with type 0 and a token. Send first posts the message over HTTP; on a
 * code 1 reply it blanks the text, sets msg_id from the reply's data and starts the service with
 * type SEND. Only that slim frame goes over the socket, and receivers fetch the body by msg_id.
 * SocketCheck runs a background probe that messages the user's own id and, if no confirmation is
 * flagged within ten seconds, stops the service and reconnects.
 */
package com.belvezo.answer.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.JsonUtils;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SocketHelper {

    /**
     * Holds the last start intent built: Connect reuses it, SendMsg replaces it, and
     * DestroyService stops the service it names.
     */
    protected Intent service;
    private Context _Context = null;

    public void Connect(Context context, String access_token) {
        // context must be an Activity; any other context fails the cast and the empty catch drops
        // the call silently.
        try {
            if (service == null)
                service = new Intent(context, getServiceClass());

            service.putExtra("group_id", "2000000");
            // Type 0 is STARTCLIENT; on a reused intent a leftover content extra stays, but it is
            // ignored for this type.
            service.putExtra("type", 0);
            service.putExtra("access_token", access_token);
            ((Activity) context).startService(service);
        } catch (Exception e) {
        }
    }

    public void Reconnect(Context context, String access_token) {
        Connect(context, access_token);
    }

    public void sendObj(Context context, Object object, Class<?> cl) {
        try {
            // Converts the bean to JSON text and then to a JSONObject for Send; conversion errors
            // are only logged.
            JSONObject jsonObject = new JSONObject(JsonUtils.BeanTojson(object, cl));
            Send(context, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Send(final Context context, final JSONObject mb) {
        // msgobj is the caller's object, so the text and msg_id set below change it in place.
        final JSONObject msgobj = mb;
        HttpForRequest.postMsg(mb.toString(), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);

                    // Any other code, or an HTTP failure, drops the message without telling the
                    // caller.
                    if (jsonObject.getInt("code") == 1) {
                        msgobj.put("text", "");
                        msgobj.put("msg_id", jsonObject.getString("data"));
                        MessageBase mb = (MessageBase) JsonUtils.jsonToBean(
                                msgobj.toString(), MessageBase.class);
                        String json = JsonUtils.BeanTojson(mb,
                                MessageBase.class);
                        SendMsg(context, json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }

    /**
     * Skips the HTTP post and emits the whole message, text included, straight to the socket.
     */
    public void SendSimple(Context context, MessageBase mb) {
        SendMsg(context, JsonUtils.BeanTojson(mb, MessageBase.class));
    }

    public void Send(final Context context, final MessageBase mb) {
        final MessageBase msgobj = mb;
        HttpForRequest.postMsg(JsonUtils.BeanTojson(mb, MessageBase.class),
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject jsonObject = new JSONObject(
                                    responseInfo.result);

                            if (jsonObject.getInt("code") == 1) {
                                // Example: a reply with code 1 and data abc leaves the caller's
                                // bean with empty text and msg_id abc before it is emitted.
                                msgobj.setText("");
                                msgobj.setMsg_id(jsonObject.getString("data"));
                                SendMsg(
                                        context,
                                        JsonUtils.BeanTojson(msgobj,
                                                MessageBase.class));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });

    }

    /**
     * Builds a fresh intent on each call; unlike Connect, a non-Activity context makes the cast
     * throw to the caller.
     */
    private void SendMsg(Context context, String msg) {
        service = new Intent(context, getServiceClass());
        service.putExtra("type", LoveAnchorService.SEND);
        service.putExtra("content", msg);
        ((Activity) context).startService(service);
    }

    /**
     * A subclass can override this to route every intent to another service class.
     */
    protected Class getServiceClass() {

        return LoveAnchorService.class;
    }

    /**
     * stopService identifies the service by its component, so any intent built for that class
     * works whatever its extras.
     */
    public void DestroyService(Context context) {
        Utils.showLog(LoveAnchorService.TAG, "DestroyService");
        if (service == null) {
            service = new Intent(context, getServiceClass());
        }
        AnchorApplication.getInstance().setConected(false);
        context.stopService(service);
    }

    /**
     * Builds a check message from the current user to userId and sends it through Send, so it is
     * posted over HTTP before reaching the socket.
     */
    private void SendCheckMsg(final Context context, String userId) {
        MessageBase mb = new MessageBase();
        mb.setAction("check");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(Integer
                .toString(AnchorApplication.getInstance().getUserInfo().get_id()));
        mb.setIs_confirm(false);
        mb.setModule("socketcheck");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<String>();
        userlist.add(userId);
        mb.setTo_user(userlist);
        mb.setType("socketcheck.check");
        Send(context, mb);
    }

    public void SocketCheck(final Context context, final String access_token) {

        if (AnchorApplication.getInstance().IsSocketCheckBusy) {
            Utils.showLog(LoveAnchorService.TAG, "Socket Check is busy do nothing");
            return;
        } else {
            // Cleared before the probe so that only a confirmation arriving after this call counts
            // as success.
            AnchorApplication.getInstance().IsReceiveCheckMsg = false;
            new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        AnchorApplication.getInstance().IsSocketCheckBusy = true;
                        // Timeline: wait 3 s, send, wait 10 s, then judge; the failure branch adds
                        // about 6 s more before the flag clears.
                        Thread.sleep(3 * 1000);
                        SendCheckMsg(
                                context,
                                Integer.toString(AnchorApplication.getInstance()
                                        .getUserInfo().get_id()));
                        Thread.sleep(10 * 1000);
                        if (AnchorApplication.getInstance().IsReceiveCheckMsg) {
                            Utils.showLog(LoveAnchorService.TAG,
                                    "Socket Check success do nothing");
                            AnchorApplication.getInstance().IsSocketCheckBusy = false;
                        } else {
                            Utils.showLog(LoveAnchorService.TAG,
                                    "Socket Check fail try to reconnect");
                            // Recovery marks the app disconnected, stops the service (whose
                            // onDestroy disconnects the client), waits, then starts it again with
                            // the same token.
                            AnchorApplication.getInstance().setConected(false);
                            DestroyService(context);
                            Thread.sleep(3 * 1000);
                            Reconnect(context, access_token);
                            Thread.sleep(3 * 1000);
                            AnchorApplication.getInstance().IsSocketCheckBusy = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AnchorApplication.getInstance().IsSocketCheckBusy = false;
                    } finally {
                        // finally clears the flag on every path, including success, failure and
                        // exception.
                        AnchorApplication.getInstance().IsSocketCheckBusy = false;
                    }

                }
            }).start();
        }
    }
}
