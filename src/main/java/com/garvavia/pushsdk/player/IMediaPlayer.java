/*
 * Callers attach a SurfaceView, a Config and a MediaEventListener, then hand over a Media to start
 * playback. Player events come back through the nested listener. Factory.createMediaPlayer returns
 * a new SystemMediaPlayer on every call.
 */
package com.garvavia.pushsdk.player;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 播放器
 */
public interface IMediaPlayer {

	void setSurface(SurfaceView surfaceView);

	void setConfig(Config config);

	void setMediaEventListener(MediaEventListener listener);

	void setMedia(Media media);

	/**
	 * 播放事件
	 */
	interface MediaEventListener {
		void onBuffering();

		void onReady(int width, int height);

		void onPlay();

		void onPause();

		void onError(Exception e);

		void onComplete();

		void onPositionChanged(int newPosition, int duration, int bufferPercent);

		void onNetWorse();
	}

	class Factory {
		public static IMediaPlayer createMediaPlayer(Context context) {
			return new SystemMediaPlayer();
		}
	}
}
