// Stand-in for the Easemob chat and voice-call SDK (com.easemob, 2.x), which is not served: a plain stand-in with only what the app calls. No call is ever placed or received.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }
}
