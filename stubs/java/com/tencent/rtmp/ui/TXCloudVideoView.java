// Stand-in for the Tencent live SDK's video view (com.tencent.rtmp, not served by any registry): a
// plain FrameLayout that the players are told to play into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
