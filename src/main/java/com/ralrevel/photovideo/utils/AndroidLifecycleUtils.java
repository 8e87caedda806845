package com.ralrevel.photovideo.utils;

import android.app.Activity;
import android.content.Context;

public class AndroidLifecycleUtils {

    /**
     * False once the context's activity is finishing or destroyed.
     */
    public static boolean canLoadImage(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context that is not an activity, such as the application context, always allows
        // loading.
        return true;
    }
}
