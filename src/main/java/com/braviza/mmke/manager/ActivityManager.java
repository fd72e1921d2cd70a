package com.braviza.mmke.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, in the order they were created, so the app can close them all.
 */
public class ActivityManager {

    private static final ActivityManager mInstance = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return mInstance;
    }

    public void pushActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Removes the activity from the list without finishing it; called as it is destroyed.
     */
    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open activity and empties the list.
     */
    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

}
