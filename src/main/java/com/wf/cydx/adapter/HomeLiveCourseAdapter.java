/*
 * Live course list that keeps the parent's binding and tap routing but uses the item_course_list
 * card layout.
 */
package com.wf.cydx.adapter;

import android.app.Activity;

import com.wf.cydx.R;

/**
 * 首页直播课程：整行的卡片，点击打开直播间
 */
public class HomeLiveCourseAdapter extends HomeCourseAdapter {

    public HomeLiveCourseAdapter(Activity activity) {
        super(activity, R.layout.item_course_list);
    }
}
