/*
 * Comment list built on the empty adapter, so it always shows zero rows.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 课程评论：暂无数据传入，列表为空
 */
public class CommentAdapter extends EmptyListAdapter {

    public CommentAdapter(Context context) {
        super(context);
    }
}
