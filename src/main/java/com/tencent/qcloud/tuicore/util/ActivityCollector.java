package com.tencent.qcloud.tuicore.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy. Activities are named by their simple class name, e.g. "PeopleGroupActivity".
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened activity with that simple class name, or null when none is open.
     */
    public static Activity getActivity(String name) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getSimpleName().equals(name)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every open activity with that simple class name.
     */
    public static void finish(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().equals(name) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
