// Stand-in for the Easemob chat and voice-call SDK (com.easemob, 2.x), which is not served: a plain stand-in with only what the app calls. No call is ever placed or received.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EMNetworkUnconnectedException;
import com.easemob.exceptions.EMNoActiveCallException;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.ArrayList;
import java.util.List;

/** Log-in and voice calls. Log-in reports an error (no chat server); a call never connects. */
public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private final List<EMCallStateChangeListener> listeners = new ArrayList<EMCallStateChangeListener>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public String getIncomingCallBroadcastAction() {
        return "easemob.demo.incomingcall";
    }

    public void addVoiceCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void login(String user, String password, EMCallBack callBack) {
        if (callBack != null) {
            callBack.onError(-1, "no chat server");
        }
    }

    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
    }

    public void answerCall() throws EMNoActiveCallException, EMNetworkUnconnectedException {
        throw new EMNoActiveCallException("no active call");
    }

    public void endCall() {
    }
}
