/*
 * Groups device and system queries: screen size, app version, status bar height, Android release
 * checks, device id and model strings. getPermissions checks runtime permissions and, when any is
 * missing, shows a tip and starts a request whose answer comes back to the activity's
 * onRequestPermissionsResult under code 100. setStatusBar branches on Build.VERSION.SDK_INT, so
 * each API level only gets calls it supports.
 */
package com.belvezo.answer.student.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 系统、设备信息工具
 */
public class SystemUtil {

    /**
     * 申请权限的requestCode
     */
    private static final int PERMISSIONS_REQUEST = 100;

    /**
     * 屏幕宽高（px）
     *
     * @return [0]宽，[1]高
     */
    public static int[] getDevicePx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getVersionCode(Context context) {
        // Both version getters fall back to 0 or "" when the package manager cannot find this
        // app's own package.
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 检查权限，缺少时提示并申请
     *
     * @return 权限都已授予时为true
     */
    public static boolean getPermissions(Activity activity, String[] perms, String tip) {
        boolean granted = true;
        for (String perm : perms) {
            // One missing permission is enough to stop checking; the request still lists every
            // permission in perms, and an empty array returns true with no request.
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            Utils.showToast(activity, tip, Toast.LENGTH_SHORT);
            ActivityCompat.requestPermissions(activity, perms, PERMISSIONS_REQUEST);
        }
        // false means only that a request was started, not that it was refused; the grant arrives
        // later in the callback.
        return granted;
    }

    /**
     * 打开扬声器
     */
    public static void OpenSpeaker(Context context) {
        SpeakerUtils.OpenSpeaker(context);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, so the height
        // falls back to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 沉浸式状态栏：内容延伸到状态栏下方，状态栏透明
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content lay out under the status bar; the
            // translucent flag is cleared first and the bar-background flag added because
            // setStatusBarColor has no effect otherwise.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On 4.4 only a translucent bar is available; below 4.4 nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 系统版本是否高于4.4
     */
    public static boolean big4_4() {
        // The test is >=, so 4.4 itself returns true; big5_0 likewise includes 5.0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 系统版本是否高于5.0
     */
    public static boolean big5_0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 设备号：IMEI，取不到时用ANDROID_ID，都取不到为""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceID(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission and may throw or return null; either
            // way ANDROID_ID is tried next.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Both sources can be null, so "" is returned instead.
        return deviceId == null ? "" : deviceId;
    }

    /**
     * 手机型号，如 "Xiaomi MI 6"
     */
    public static String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统版本号，如 "8.0.0"
     */
    public static String getPhoneVersionName() {
        return Build.VERSION.RELEASE;
    }
}
