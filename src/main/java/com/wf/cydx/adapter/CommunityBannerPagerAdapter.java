/*
 * Community banner pager that reuses the home banner adapter unchanged.
 */
package com.wf.cydx.adapter;

import android.content.Context;

/**
 * 圈子Banner：与首页Banner相同，点击打开链接
 */
public class CommunityBannerPagerAdapter extends HomeBannerPagerAdapter {

    public CommunityBannerPagerAdapter(Context context) {
        super(context);
    }
}
