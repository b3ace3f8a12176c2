/*
 * Keeps a process-wide record of open activities in a static stack. Activities can be finished by
 * instance, by exact class, or all together on exit. Finishing by instance also removes the
 * activity from the stack.
 */
package com.belvezo.answer.student.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：结束指定页面、退出应用。
 * 页面在创建时用addActivity入栈，销毁时用finishActivity(Activity)出栈。
 */
public class AppManager {

    /**
     * The stack is static, so every caller shares it whichever instance they hold. Each entry
     * stays referenced until it is removed.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // There is no duplicate check. Adding the same activity twice stores two entries, and
        // finishActivity(Activity) removes only the first.
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity并移出堆栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from activityStack while the loop runs.
        // The match is on the exact class, so subclasses stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    private void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // The context is finished too when it is an Activity, even if it was never added. A
        // non-Activity context only triggers the stack cleanup.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
