/*
 * Holds one shared stack of the activities that callers register with addActivity and unregister
 * with removeActivity. Both finish methods take an activity off the stack before they call finish.
 */
package com.mirenor.librarys.base.utils;

import android.app.Activity;

import java.util.Stack;

/** The newer version's open screens, newest last. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity that was never added is ignored.
        activities.remove(activity);
    }

    /** Finishes the newest open screen of the class; false when none is open. */
    public boolean finishActivity(Class<?> cls) {
        // Searches from the top, so the newest match is finished. Only the exact class matches; a
        // subclass does not.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                activities.remove(i);
                activity.finish();
                return true;
            }
        }
        return false;
    }

    public void finishAllActivity() {
        while (!activities.isEmpty()) {
            // Popping before finish empties the stack even if finish leads to removeActivity,
            // which then finds nothing.
            activities.pop().finish();
        }
    }
}
