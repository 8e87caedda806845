// Stand-in for NiceVideoPlayer's controller base class (com.xiao.nicevideoplayer, not served by any
// registry): the view laid over the player, told of each change of the player's state.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer niceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        this.niceVideoPlayer = niceVideoPlayer;
    }

    /**
     * The library's base declares many more abstract methods.
     */
    protected abstract void onPlayStateChanged(int playState);
}
