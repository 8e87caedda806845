package com.ralrevel.photovideo.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar with a view laid over the top of the window.
 */
public class SystemBarTintManager {

    private View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        // Full width and the status bar's height, pinned to the top. When that height is 0, the
        // view shows nothing even when enabled.
        statusBarTintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.calcStatusBarHeight(activity), Gravity.TOP));
        // Hidden until setStatusBarTintEnabled(true) is called.
        statusBarTintView.setVisibility(View.GONE);
        // Added last to the decor view, so it draws over the window content.
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 clears the colour.
     */
    public void setStatusBarTintResource(int res) {
        statusBarTintView.setBackgroundResource(res);
    }
}
