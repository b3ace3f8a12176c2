package com.mirenor.librarys.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.belvezo.answer.student.application.StudentApplication;
import com.mirenor.librarys.base.App;
import com.mirenor.librarys.base.di.component.AppComponent;

/**
 * The newer version's application-wide component and facts about the installed app.
 */
public class AppUtils {
    private static final String KEY_FIRST_OPEN = "isFirstOpenApp";

    /**
     * The newer version's component: the Application's own when it is an App (BaseApp), else that
     * of the AppDelegate the app's start joined (StudentApplication).
     */
    public static AppComponent getAppComponent(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof App) {
            return ((App) app).getAppComponent();
        }
        return ((StudentApplication) app).getNewerApp().getAppComponent();
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return getAppComponent(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** True on the app's first open only: the first call records that the app was opened. */
    public static boolean isFirstOpenApp(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean first = sp.getBoolean(KEY_FIRST_OPEN, true);
        if (first) {
            sp.edit().putBoolean(KEY_FIRST_OPEN, false).apply();
        }
        return first;
    }

    /** Starts the app anew from its launcher screen. */
    public static void restartApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
