/*
 * Favourites list built on the empty adapter, so it renders no rows.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 圈子收藏：暂无数据传入，列表为空
 */
public class CommunityFavorAdapter extends EmptyListAdapter {

    public CommunityFavorAdapter(Context context) {
        super(context);
    }
}
