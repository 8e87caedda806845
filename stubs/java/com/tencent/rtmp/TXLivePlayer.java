// Stand-in for the Tencent live SDK's live player (com.tencent.rtmp, not served by any registry):
// remembers the stream url it was asked to play and the view it plays into, until stopPlay.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private TXCloudVideoView playerView;
    private String playUrl;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /**
     * Nothing plays here; the SDK streams the url.
     */
    public void startPlay(String url, int playType) {
        playUrl = url;
        playing = true;
    }

    public void stopPlay(boolean clearLastFrame) {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
