/*
 * Category list built on the empty adapter, so it renders no rows.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 圈子分类：暂无数据传入，列表为空
 */
public class CommunityCategoryAdapter extends EmptyListAdapter {

    public CommunityCategoryAdapter(Context context) {
        super(context);
    }
}
