/*
 * Keeps a static map from tag to open picker activity, so one screen can finish another by tag or
 * finish them all.
 */
package com.ralrevel.photovideo.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The picker's open screens by tag, so one screen can close the others.
 */
public class ActivityManage {

    private static Map<String, Activity> activities = new HashMap<>();

    public static void addActivity(String tag, Activity activity) {
        // A second activity under the same tag replaces the first, which can then no longer be
        // reached here.
        activities.put(tag, activity);
    }

    public static void removeActivityByTag(String tag) {
        activities.remove(tag);
    }

    public static void finishActivity(String tag) {
        Activity activity = activities.get(tag);
        if (activity != null) {
            activity.finish();
        }
    }

    public static void finishAllActivity() {
        // Finishing does not remove entries; they stay until removeActivityByTag is called for
        // each tag.
        for (Activity activity : activities.values()) {
            activity.finish();
        }
    }
}
