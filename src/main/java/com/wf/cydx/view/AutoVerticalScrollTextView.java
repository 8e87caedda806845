/*
 * TextView that animates each change of text once it has been laid out.
 */
package com.wf.cydx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 公告栏：换文字时新文字自下而上滑入
 */
public class AutoVerticalScrollTextView extends TextView {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Height is 0 before the first layout, so text set during inflation appears without
        // animation; afterwards the text starts one view height lower and moves into place over
        // 500 ms.
        if (getHeight() > 0) {
            TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
            slideIn.setDuration(500);
            startAnimation(slideIn);
        }
    }
}
