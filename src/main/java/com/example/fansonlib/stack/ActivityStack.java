/*
 * Keeps a static, process-wide list of activities that callers add and remove, so finishAll can
 * close them all together. Every mutator is synchronized on the single instance.
 */
package com.example.fansonlib.stack;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activities = new LinkedList<Activity>();

    private static volatile ActivityStack instance = null;

    public static ActivityStack getInstance() {
        if (null == instance) {
            synchronized (ActivityStack.class) {
                if (null == instance) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishAll() {
        // Walks from the newest entry back to the oldest, removing each one before finishing it,
        // so the list shrinks behind the index.
        for (int index = activities.size() - 1; index > -1; index--) {
            Activity activity;
            activity = activities.get(index);
            activities.remove(activity);
            activity.finish();
        }
        activities.clear();
    }
}
