/*
 * Project list built on the empty adapter, so it always shows nothing.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 圈子项目：暂无数据传入，列表为空
 */
public class ProjectAdapter extends EmptyListAdapter {

    public ProjectAdapter(Context context) {
        super(context);
    }
}
