package com.belvezo.answer.activity.login;

import android.os.Handler;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.utils.HttpForRequest;

/**
 * Logs in off the main thread; the answer goes to the screen's handler as a message whose what is the action and obj the answer.
 */
public class LoginRunnable implements Runnable {
    private final Handler handler;
    private final String userName;
    private final String password;
    private final int action;

    public LoginRunnable(LoginActivityNew activity, String userName, String password, int action) {
        this(activity.uiHandler, userName, password, action);
    }

    public LoginRunnable(RegisterActivityNew activity, String userName, String password, int action) {
        this(activity.uiHandler, userName, password, action);
    }

    private LoginRunnable(Handler handler, String userName, String password, int action) {
        this.handler = handler;
        this.userName = userName;
        this.password = password;
        this.action = action;
    }

    @Override
    public void run() {
        String result = HttpForRequest.login(userName, password, AnchorApplication.getInstance().getPriv());
        LoginResult answer = new LoginResult(userName, password, result);
        handler.sendMessage(handler.obtainMessage(action, answer));
    }

    /** What a log-in sent and got back. */
    static class LoginResult {
        final String userName;
        final String password;
        final String result;

        LoginResult(String userName, String password, String result) {
            this.userName = userName;
            this.password = password;
            this.result = result;
        }
    }
}
