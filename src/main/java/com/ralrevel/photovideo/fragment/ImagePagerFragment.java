package com.ralrevel.photovideo.fragment;

import android.support.v4.app.Fragment;

/**
 * The full-screen pager the picker screens can stack over their grid. It has no exit animation of
 * its own, so the end action runs at once.
 */
public class ImagePagerFragment extends Fragment {

    public void runExitAnimation(Runnable endAction) {
        // Runs on the caller's thread before this method returns.
        endAction.run();
    }
}
