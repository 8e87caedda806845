/*
 * Store list built on the empty adapter, so it renders no rows.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 圈子店铺：暂无数据传入，列表为空
 */
public class ShopStoreAdapter extends EmptyListAdapter {

    public ShopStoreAdapter(Context context) {
        super(context);
    }
}
