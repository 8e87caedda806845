/*
 * Callback for a tapped course part, with its group and child positions in the chapter list.
 */
package com.wf.cydx.listener;

import com.wf.cydx.bean.CourseDetail;

/**
 * 课程目录中点击某一节
 */
public interface CourseVideoPlayClickListener {

    void onPlayClick(CourseDetail.Chapter.Part part, int groupPosition, int childPosition);
}
