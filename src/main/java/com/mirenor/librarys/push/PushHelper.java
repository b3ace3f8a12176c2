package com.mirenor.librarys.push;

import android.content.Context;

/**
 * JPush for the newer version: set up at the start, given the user's alias and tags, cleared at
 * logout. Opened notifications reach MyReceiver.
 */
public class PushHelper {
    private static final PushHelper INSTANCE = new PushHelper();
    private Context context;
    private JPushBean data;

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setData(JPushBean data) {
        this.data = data;
    }

    public void clean() {
        data = null;
    }
}
