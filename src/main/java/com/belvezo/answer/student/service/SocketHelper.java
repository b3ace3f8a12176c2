/*
 * Wraps the Android socket service for the student app. Connect starts the service with a fixed
 * group id, a type of 0 and the user's access token. Every outgoing message is started as a
 * separate service command that carries the serialised message. The Send overloads first post the
 * message over HTTP and, once the server returns a msg_id, clear the text and pass the message to
 * the service. SocketCheck sends a check message to the user's own id on a background thread and,
 * if no "check" reply arrives on the "socketcheck" bus event within ten seconds, stops the service
 * and reconnects.
 */
package com.belvezo.answer.student.service;

import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.bean.MessageBase;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.rx.RxManage;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class SocketHelper {
    private Context mContext = null;
    private StudentApplication app;
    private HttpMethods httpMethods;
    /**
     * Shared by Connect, SendMsg and destroyService. SendMsg replaces it on every send, so a later
     * Connect reuses the last send intent and overwrites its "type" extra.
     */
    protected Intent service;
    /**
     * Holds the bus registration made in the constructor and the HTTP subscriptions created by
     * both Send overloads.
     */
    private RxManage rxManage;

    public SocketHelper(Context context, StudentApplication app, HttpMethods httpMethods) {
        this.mContext = context;
        this.app = app;
        this.httpMethods = httpMethods;

        //注册RxBus事件
        rxManage = new RxManage();
        // Registering here, before any SocketCheck call, means a "check" reply can be seen as soon
        // as the first check message goes out.
        rxManageOn();
    }

    public void rxManageOn() {
        // The payload is a JSON string. Only an action of "check" has an effect: it sets
        // IsReceiveCheckMsg, which the SocketCheck thread reads after its ten-second wait. Other
        // actions are ignored, and parse errors are printed.
        rxManage.on("socketcheck", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    String action = json.getString("action");
                    switch (action) {
                        case "check":
                            IsReceiveCheckMsg = true;
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 开启服务连接
     */
    public void Connect() {
        // Any failure while building or starting the intent is caught and discarded, so Connect
        // gives the caller no error signal.
        try {
            // The intent is built once and then reused; the extras below are rewritten on every
            // call.
            if (service == null) {
                service = new Intent(mContext, getServiceClass());
            }
            service.putExtra("group_id", "2000000");

            // Type 0 marks a connect command, as opposed to the AnswerStudentService.SEND type
            // used by SendMsg.
            service.putExtra("type", 0);
            service.putExtra("access_token", app.getAccess_token());
            // When the service is already running, startService delivers another command to the
            // same instance rather than creating a second one.
            mContext.startService(service);// 开启服务
        } catch (Exception ex) {
        }
    }

    /**
     * 重新连接
     */
    public void Reconnect() {
        // Reconnect performs the same steps as Connect, with the same extras and a fresh access
        // token read from app.
        Connect();
    }

    /**
     * Serialises the bean through JsonUtils, wraps the result in a JSONObject and sends it along
     * the two-step HTTP-then-socket path in Send(JSONObject). Errors are printed.
     */
    public void sendObj(Context context, Object object, Class<?> bean) {
        try {
            JSONObject json = new JSONObject(JsonUtils.BeanTojson(object, bean));
            Send(json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 先把消息提交到服务器，成功后带上返回的msg_id通过Socket服务发送
     *
     * @param json
     */
    public void Send(final JSONObject json) {
        // The HTTP post carries the full message, including its text. On success the server's
        // result string becomes the msg_id, and the socket message goes out with an empty text.
        Subscription rxSubscription = httpMethods.postMsg(json.toString())
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            // The text is cleared because the body has already reached the server
                            // over HTTP, so the socket carries only the reference.
                            json.put("text", "");
                            json.put("msg_id", s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The JSON is passed through MessageBase and serialised again, so the
                        // service receives the bean's serialised form rather than the raw
                        // JSONObject.
                        MessageBase mb = (MessageBase) JsonUtils.jsonToBean(json.toString(), MessageBase.class);
                        String jsonstr = JsonUtils.BeanTojson(mb, MessageBase.class);
                        SendMsg(jsonstr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On HTTP failure nothing is sent over the socket; the error is passed to
                        // ThrowableUtils with the application.
                        ThrowableUtils.overallThrowable(throwable, app);
                    }
                });
        // The subscription is kept in rxManage alongside the bus registration.
        rxManage.add(rxSubscription);
    }

    /**
     * Skips the HTTP step and hands the message to the service as it is, text included, without a
     * msg_id from the server.
     */
    public void SendSimple(final Context context, MessageBase msgobj) {
        String jsonstr = JsonUtils.BeanTojson(msgobj, MessageBase.class);
        SendMsg(jsonstr);
    }

    /**
     * Follows the same path as Send(JSONObject) but changes the caller's object in place. After a
     * successful post, msgobj has an empty text and the server's msg_id.
     */
    public void Send(final MessageBase msgobj) {
        String jsonstr = JsonUtils.BeanTojson(msgobj, MessageBase.class);
        Subscription rxSubscription = httpMethods.postMsg(jsonstr)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        msgobj.setText("");
                        msgobj.setMsg_id(s);
                        String jsonstr = JsonUtils.BeanTojson(msgobj, MessageBase.class);
                        SendMsg(jsonstr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableUtils.overallThrowable(throwable, app);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * 将组合好的消息交给Socket服务发送
     *
     * @param msg
     */
    private void SendMsg(String msg) {
        // Each send builds a new intent with the SEND type and the message as "content", and
        // stores it in the shared field.
        service = new Intent(mContext, getServiceClass());
        service.putExtra("type", AnswerStudentService.SEND);
        service.putExtra("content", msg);
        mContext.startService(service);// 开启服务
    }

    /**
     * Connect, SendMsg and destroyService all resolve the service through this method, so a
     * subclass can redirect all three at once.
     */
    protected Class getServiceClass() {
        return AnswerStudentService.class;
    }

    /**
     * 停止Socket服务
     */
    public void destroyService() {
        // stopService matches the service by component, so a newly built intent stops the running
        // instance just as well as the original one.
        if (service == null) {
            service = new Intent(mContext, getServiceClass());
        }
        mContext.stopService(service);
    }

    /**
     * Reset to false when a check starts and set to true by the "socketcheck" listener. It is read
     * once, ten seconds after the check message is sent.
     */
    public boolean IsReceiveCheckMsg = false;
    /**
     * Stops a second SocketCheck from starting a thread while one is still sleeping or
     * reconnecting.
     */
    public boolean IsSocketCheckBusy = false;

    /**
     * Addressed from and to the current user with module "socketcheck", so the server's echo comes
     * back on the "socketcheck" bus event. It goes through Send(MessageBase), so it is posted over
     * HTTP before reaching the socket.
     */
    private void SendCheckMsg() {
        MessageBase mb = new MessageBase();
        mb.setAction("check");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(app.getUser_id() + "");
        mb.setIs_confirm(false);
        mb.setModule("socketcheck");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<>();
        userlist.add(app.getUser_id() + "");
        mb.setTo_user(userlist);
        mb.setType("socketcheck.check");
        Send(mb);
    }

    /**
     * 判断Socket是否正常
     */
    public void SocketCheck() {
        // Timing of a check: a 3 s wait, then the send, then 10 s. If a reply arrived, the check
        // ends after about 13 s. Otherwise the connection is marked down, the service is stopped,
        // and after another 3 s it reconnects, then waits 3 s more, for about 19 s in all.
        if (!IsSocketCheckBusy) {
            IsReceiveCheckMsg = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        IsSocketCheckBusy = true;
                        Thread.sleep(3000);
                        SendCheckMsg(); //发送检查消息
                        Thread.sleep(10000);
                        if (IsReceiveCheckMsg) {
                            IsSocketCheckBusy = false; //可以检查
                        } else {
                            // A missed reply is the only place in this class that clears the
                            // connected flag.
                            setConected(false);
                            destroyService(); // 销毁service
                            Thread.sleep(3000);
                            Reconnect(); //重连
                            Thread.sleep(3000);
                            IsSocketCheckBusy = false; //可以检查
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        IsSocketCheckBusy = false; //可以检查
                    } finally {
                        // Runs on every exit, including interruption, so a failed check never
                        // leaves checks blocked.
                        IsSocketCheckBusy = false; //可以检查
                    }
                }
            }).start();
        }
    }

    /**
     * Read and written only through the accessors below. SocketCheck's timeout sets it to false.
     */
    private boolean isConected = false;

    public boolean isConected() {
        return isConected;
    }

    public void setConected(boolean conected) {
        this.isConected = conected;
    }
}
