/*
 * Builds a course-video list adapter that passes only a context to its EmptyListAdapter parent.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 课程视频：暂无数据传入，列表为空
 */
public class VideoCourseAdapter extends EmptyListAdapter {

    public VideoCourseAdapter(Context context) {
        super(context);
    }
}
