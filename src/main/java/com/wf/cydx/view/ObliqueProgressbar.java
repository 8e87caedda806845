/*
 * ProgressBar that defaults to the horizontal style, so it draws as a bar without a style set in
 * XML.
 */
package com.wf.cydx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 学习进度条（水平样式）
 */
public class ObliqueProgressbar extends ProgressBar {

    public ObliqueProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
