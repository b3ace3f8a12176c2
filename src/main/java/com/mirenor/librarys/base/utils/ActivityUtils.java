package com.mirenor.librarys.base.utils;

/** The newer version's screens as a whole. */
public class ActivityUtils {
    /** How the app was entered; answered to the share call, which cannot learn the share's outcome. */
    public static int ENTER_TYPE = 0;
    private static final ActivityUtils INSTANCE = new ActivityUtils();

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void finishAllActivity() {
        AppManager.getAppManager().finishAllActivity();
    }
}
