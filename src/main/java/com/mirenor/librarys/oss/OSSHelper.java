package com.mirenor.librarys.oss;

import android.content.Context;

/**
 * The file storage (OSS) of the newer version: its host and the user that uploads.
 */
public class OSSHelper {
    private static final OSSHelper INSTANCE = new OSSHelper();
    private Context context;
    private String host;
    private UserInfoProvider userInfo;

    public static OSSHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host) {
        this.context = context.getApplicationContext();
        this.host = host;
    }

    /** The logged-in uploader; null after logout. */
    public void setUserInfo(UserInfoProvider userInfo) {
        this.userInfo = userInfo;
    }
}
