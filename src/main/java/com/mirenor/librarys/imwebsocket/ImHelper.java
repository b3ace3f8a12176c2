/*
 * Holds the question-and-answer chat's state in one eager singleton: the application, the
 * logged-in user, the id of the chat on screen, the notifier and six listener lists. Every action
 * answers at once with failure: loginIm reports the not-connected text to its own listener and
 * then to each registered login listener, getTopic to its listener, sendChatMsg and recallMsg to
 * every registered send or recall listener. isLogin and isConnected always return false.
 */
package com.mirenor.librarys.imwebsocket;

import android.app.Application;

import com.mirenor.librarys.base.utils.DefaultNotify;
import com.mirenor.librarys.imwebsocket.bean.ChatAllBean;
import com.mirenor.librarys.imwebsocket.bean.ChatBean;
import com.mirenor.librarys.imwebsocket.bean.ImUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The question-and-answer (kuaida) chat of the newer version: its user, the chat on screen and the
 * listeners of its events. The chat server's protocol is not in the code, so no connection is
 * opened: a login or a request is answered as failed, and isConnected stays false.
 */
public class ImHelper {
    /**
     * The one error text every failed call passes on.
     */
    private static final String NOT_CONNECTED = "快答服务未连接";
    /**
     * Created with the class, so getInstance needs no locking and always returns this object.
     */
    private static final ImHelper INSTANCE = new ImHelper();

    private Application app;
    private ImUser user;
    private String chatNowId;
    private DefaultNotify notify;
    /**
     * Copy-on-write lists let a listener unregister itself while a loop over its list is running
     * without breaking that loop.
     */
    private final List<OnImLoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final List<OnNewChatMsgListener> chatMsgListeners = new CopyOnWriteArrayList<>();
    private final List<OnNewMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<OnRecallMsgListener> recallListeners = new CopyOnWriteArrayList<>();
    private final List<OnSendChatMsgListener> sendListeners = new CopyOnWriteArrayList<>();

    public static ImHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.app = app;
    }

    public void setNotify(DefaultNotify notify) {
        this.notify = notify;
    }

    /**
     * Always false, whatever loginIm was given.
     */
    public boolean isLogin() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public ImUser getUser() {
        return user;
    }

    /**
     * The user is kept even though the login fails, so getUser returns it afterwards.
     */
    public void loginIm(ImUser user, OnImLoginListener listener) {
        this.user = user;
        if (listener != null) {
            // A null listener is skipped; the registered listeners are told whether or not one was
            // passed.
            listener.onLoginFailed(NOT_CONNECTED);
        }
        for (OnImLoginListener l : loginListeners) {
            l.onLoginFailed(NOT_CONNECTED);
        }
    }

    /**
     * The listener must not be null; it is called straight away with the failure.
     */
    public void getTopic(String topicId, ImListener<ChatAllBean> listener) {
        listener.onFailed(NOT_CONNECTED);
    }

    public String getChatNowId() {
        return chatNowId;
    }

    public void setChatNowId(String chatNowId) {
        this.chatNowId = chatNowId;
    }

    /**
     * Each registered send listener gets the message back as failed; with none registered the call
     * does nothing.
     */
    public void sendChatMsg(ChatBean chatBean) {
        for (OnSendChatMsgListener l : sendListeners) {
            l.onHttpPostMsgFailed(chatBean, NOT_CONNECTED);
        }
    }

    /**
     * Each registered recall listener gets the message back as failed.
     */
    public void recallMsg(ChatBean chatBean) {
        for (OnRecallMsgListener l : recallListeners) {
            l.onHttpRecallFailed(chatBean);
        }
    }

    public void registerOnImLoginListener(OnImLoginListener l) {
        loginListeners.add(l);
    }

    public void registerOnConnectListener(OnConnectListener l) {
        connectListeners.add(l);
    }

    public void unregisterOnConnectListener(OnConnectListener l) {
        connectListeners.remove(l);
    }

    public void registerOnNewChatMsgListener(OnNewChatMsgListener l) {
        chatMsgListeners.add(l);
    }

    public void unregisterOnNewChatMsgListener(OnNewChatMsgListener l) {
        chatMsgListeners.remove(l);
    }

    public void registerOnNewMsgListener(OnNewMsgListener l) {
        msgListeners.add(l);
    }

    public void unregisterOnNewMsgListener(OnNewMsgListener l) {
        msgListeners.remove(l);
    }

    public void registerOnRecallMsgListener(OnRecallMsgListener l) {
        recallListeners.add(l);
    }

    public void unregisterOnRecallMsgListener(OnRecallMsgListener l) {
        recallListeners.remove(l);
    }

    public void registerOnSendChatMsgListener(OnSendChatMsgListener l) {
        sendListeners.add(l);
    }

    public void unregisterOnSendChatMsgListener(OnSendChatMsgListener l) {
        sendListeners.remove(l);
    }
}
