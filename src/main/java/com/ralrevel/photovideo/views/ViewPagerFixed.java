/*
 * ViewPager subclass used by the preview. Its two constructors allow creation in code and
 * inflation from a layout.
 */
package com.ralrevel.photovideo.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The preview's pager.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
