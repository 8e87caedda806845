// Stand-in for the Tencent live SDK's on-demand player (com.tencent.rtmp, not served by any
// registry): remembers the video url it was asked to play and the view it plays into.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView playerView;
    private String playUrl;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /**
     * Nothing plays here, unlike the SDK.
     */
    public void startPlay(String url) {
        playUrl = url;
    }
}
